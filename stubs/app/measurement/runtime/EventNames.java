// Stand-in for the Firebase Analytics measurement event-name table.
package app.measurement.runtime;

/** Event names and the names they map to. */
public final class EventNames {
    public static final String[] sourceNames = {};
    public static final String[] targetNames = {};
}
