// Stand-in for the Play Core review-request runnable. Never reached here (no Play Store).
package e7;

/**
 * Review request posted on the service connection.
 */
public final class g_2 implements Runnable {
    public g_2(j_2 connection, v5.i_2 source, v5.i_2 result, i_2 callback) {
    }

    @Override
    public void run() {
    }
}
