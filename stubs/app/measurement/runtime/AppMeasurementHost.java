// Stand-in for the Firebase Analytics measurement service connection (its settings, identity,
// logger and result dispatch).
package app.measurement.runtime;

import com.google.android.gms.internal.measurement.y0_2;

import java.util.concurrent.atomic.AtomicReference;

/** Connection to the measurement service; no service is ever connected. */
public class AppMeasurementHost {
    public ServiceInterface service;

    public Settings settings() {
        return new Settings();
    }

    public Identity identity() {
        return new Identity();
    }

    public ServiceLogger logger() {
        return new ServiceLogger();
    }

    public void onServiceCallComplete() {
    }

    public ResultDispatcher resultDispatcher() {
        return new ResultDispatcher();
    }

    /** Stored consent and app instance id. */
    public static class Settings {
        public final AtomicReference<String> appInstanceId = new AtomicReference<>();

        public ConsentState consentState() {
            return new ConsentState();
        }
    }

    /** Consent given; none. */
    public static class ConsentState {
        public boolean isGranted(ConsentType type) {
            return false;
        }
    }

    /** Holds the app instance id. */
    public static class Identity {
        public void setAppInstanceId(String id) {
        }
    }

    /** Sends a result back to a receiver. */
    public static class ResultDispatcher {
        public void sendString(String value, y0_2 receiver) {
        }
    }
}
