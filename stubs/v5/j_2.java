// Stand-in for the Play Core task executors: a runs work on the main thread.
package v5;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Main-thread executor.
 */
public final class j_2 {
    public static final Executor a = new Handler(Looper.getMainLooper())::post;

    private j_2() {
    }
}
