// Stand-in for the Firebase Analytics measurement event processor (the service's event sink).
package app.measurement.runtime;

/** Hands events on to the measurement service. */
public class EventProcessor {
    public MeasurementService service;

    public void dispatchEvent(MeasurementEvent event, UploadRequest request) {
    }
}
