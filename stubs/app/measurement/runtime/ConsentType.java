// Stand-in for the Firebase Analytics consent types.
package app.measurement.runtime;

/** Consent kinds. */
public enum ConsentType {
    ANALYTICS_STORAGE
}
