/*
 * Proxy type for the telemetry service binder that passes the binder, descriptor and int straight
 * to its jd base class.
 */
package telemetry.client;

import android.os.IBinder;

import com.google.android.gms.internal.ads.jd;

public final class TelemetryServiceProxy extends jd {
    public TelemetryServiceProxy(IBinder binder, String descriptor, int i) {
        super(binder, descriptor, i);
    }
}
