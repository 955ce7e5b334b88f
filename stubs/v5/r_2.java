// Stand-in for the Play Core task (Task): complete at once, failed when it holds an exception.
package v5;

import java.util.concurrent.Executor;

import tasks.OnCompleteListener;
import tasks.SuccessListener;

/**
 * A finished task. The review request's task has failed ("Play Store not installed").
 */
public final class r_2 {
    public final Exception exception;
    public Object result;

    public r_2(Exception exception) {
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    /** Tells the listener at once that the task is complete. */
    public r_2 k(OnCompleteListener listener) {
        listener.onComplete(this);
        return this;
    }

    /** Success listener; the update info never arrives here, as there is no update manager. */
    public r_2 c(Executor executor, SuccessListener listener) {
        return this;
    }
}
