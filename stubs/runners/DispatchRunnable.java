// Stand-in for the Play Core asset-pack listener notification runnable.
package runners;

import com.google.android.play.core.assetpacks.bs;

/** Tells the listeners about a pack state. */
public class DispatchRunnable implements Runnable {
    public DispatchRunnable(Object listeners, int kind, bs state) {
    }

    @Override
    public void run() {
    }
}
