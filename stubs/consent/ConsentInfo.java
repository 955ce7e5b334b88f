// Stand-in for the UMP (consent SDK) ConsentInformation (also q5.w0_2).
package consent;

import android.content.Context;

import q5.a1_2;

/** Consent information: the lock, the update flag, the stored status and the updater. */
public class ConsentInfo {
    public final Object lock = new Object();
    public boolean initialized;
    public final ConsentStore store;
    public final a1_2 updater = new a1_2(this);

    public ConsentInfo(Context context) {
        this.store = new ConsentStore(context);
    }
}
