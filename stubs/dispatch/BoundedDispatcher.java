// Stand-in for kotlinx.coroutines' LimitedDispatcher (a dispatcher with a bounded worker count).
package dispatch;

import coroutines.TaskDispatcher;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/** Queue of tasks run by a bounded number of workers. */
public class BoundedDispatcher {
    public static AtomicIntegerFieldUpdater workerCountUpdater;
    public TaskDispatcher dispatcher;

    public Runnable nextTask() {
        return null;
    }
}
