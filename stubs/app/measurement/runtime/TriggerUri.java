// Stand-in for the Firebase Analytics measurement trigger URI.
package app.measurement.runtime;

/** A trigger URI. */
public class TriggerUri {
    public String uri;
}
