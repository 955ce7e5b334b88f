// Stand-in for the GMS Tasks OnCompleteListener.
package tasks;

/** Called with the task once it completes. */
public interface OnCompleteListener {
    void onComplete(Object task);
}
