// Stand-in for the Firebase Analytics measurement service (its stores, logger and event calls).
package app.measurement.runtime;

/** The measurement service; every call does nothing. */
public class MeasurementService {
    public AppDatabase database;
    public EventFactory eventFactory;
    public AppCache appCache;
    public Object environment;

    public static void ensureInitialized(Object component) {
    }

    public ServiceLogger logger() {
        return new ServiceLogger();
    }

    public void ensureStarted() {
    }

    public void clearProperty(String name, UploadRequest request) {
    }

    public void storeProperty(ServiceEvent property, UploadRequest request) {
    }

    public void handleEvent(MeasurementEvent event, String origin) {
    }
}
