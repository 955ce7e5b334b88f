// Stand-in for the UMP (consent SDK) main-thread handler holder.
package consent;

import android.os.Handler;
import android.os.Looper;

/** Main-thread handler. */
public final class MainThread {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private MainThread() {
    }
}
