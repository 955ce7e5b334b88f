// Stand-in for the Firebase Analytics measurement event (name, parameters, origin, time).
package app.measurement.runtime;

/** One logged event. */
public class MeasurementEvent {
    public final String name;
    public final EventParams params;
    public final String origin;
    public final long timestamp;

    public MeasurementEvent(String name, EventParams params, String origin, long timestamp) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timestamp = timestamp;
    }
}
