// Stand-in for a Firebase/GMS Task of the remote-config fetch: already completed with success.
package w8;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import tasks.OnCompleteListener;

/** Completed task. j() chains a continuation; k() reports completion on the main looper. */
public class ConfigTask {

    public ConfigTask j(Executor executor, Object continuation) {
        return this;
    }

    public ConfigTask k(OnCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
        return this;
    }

    public boolean isSuccessful() {
        return true;
    }
}
