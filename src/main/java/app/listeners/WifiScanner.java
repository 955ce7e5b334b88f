/*
 * Holds the state shared by one network scan: the context, the progress host, the result list, the
 * worker pool and a main-looper handler. postStatus sends a status code to the main thread as a
 * StatusRunnable.
 */
package app.listeners;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.status.StatusRunnable;

import support.ScanProgress;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

public final class WifiScanner {

    public final ArrayList devices = new ArrayList();
    public final Context context;
    public final ScanProgress host;
    public ExecutorService executor;
    public int timeoutMs = 1500;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public WifiScanner(Context context, ScanProgress host) {
        this.context = context;
        this.host = host;
    }

    public void postStatus(int code) {
        handler.post(new StatusRunnable(this, code, 9));
    }
}
