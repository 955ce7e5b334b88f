// Stand-in for the Play Core task source (TaskCompletionSource). Never reached here.
package v5;

/**
 * Holds the task it completes.
 */
public final class i_2 {
    public final r_2 a = new r_2(null);
}
