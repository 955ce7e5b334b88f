/*
 * Gives service components typed access to the shared measurement service's event factory, cache
 * and database. Each getter runs MeasurementService.ensureInitialized on the component before
 * returning it, so no caller gets one unchecked.
 */
package app.measurement.runtime;

import base.ServiceComponent;

public abstract class AppServicesBase extends ServiceComponent {
    public final MeasurementService measurement;

    public AppServicesBase(MeasurementService measurementService) {
        // The parent is built from the service's environment, so both share it.
        super(measurementService.environment);
        this.measurement = measurementService;
    }

    public final EventFactory getEventStore() {
        EventFactory eventFactory = this.measurement.eventFactory;
        MeasurementService.ensureInitialized(eventFactory);
        return eventFactory;
    }

    public final AppCache getAppCache() {
        AppCache appCache = this.measurement.appCache;
        MeasurementService.ensureInitialized(appCache);
        return appCache;
    }

    public final AppDatabase getDatabase() {
        AppDatabase db = this.measurement.database;
        MeasurementService.ensureInitialized(db);
        return db;
    }
}
