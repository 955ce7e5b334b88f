// Stand-in for the Firebase Analytics measurement app cache.
package app.measurement.runtime;

/** Cache component of the measurement service. */
public class AppCache {
}
