// Stand-in for the Play Core task success listener (OnSuccessListener).
package tasks;

/**
 * Called with a task's result when it succeeds.
 */
public interface SuccessListener {
    void onSuccess(Object result);
}
