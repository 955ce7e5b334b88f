// Stand-in for the Play Core service connection. Never created here (no Play Store).
package e7;

import android.os.Handler;
import android.os.Looper;

/**
 * Service connection: the handler that requests are posted on.
 */
public final class j_2 {
    public Handler a() {
        return new Handler(Looper.getMainLooper());
    }
}
