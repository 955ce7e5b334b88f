// Stand-in for kotlinx.coroutines' CoroutineDispatcher.
package coroutines;

/** Runs tasks somewhere. */
public class TaskDispatcher {
    public boolean shouldDispatch() {
        return true;
    }

    public void dispatch(Object worker, Runnable task) {
    }
}
