// Stand-in for the GMS ads IAppEventListener proxy.
package adbinder;

import android.os.IBinder;

import com.google.android.gms.internal.ads.jd;

/** App event listener over a remote binder. */
public class AppEventListenerProxy extends jd implements AppEventListener {
    public AppEventListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IAppEventListener", 1);
    }
}
