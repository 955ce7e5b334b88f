package app.status;

import android.app.Dialog;
import android.widget.Toast;

import app.listeners.WifiScanner;

import com.lorlator.auto.wifi.connect.R;

/**
 * Runs on the main thread when a host scan ends without results (kind 9): closes the scanner's
 * progress dialog and tells the user why. Code 2 means not on Wi-Fi; any other code means the scan
 * failed.
 */
public final class StatusRunnable implements Runnable {

    public final WifiScanner scanner;
    public final int code;

    public StatusRunnable(WifiScanner scanner, int code, int kind) {
        this.scanner = scanner;
        this.code = code;
    }

    @Override
    public void run() {
        Dialog dialog = (Dialog) scanner.host.dialog;
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        Toast.makeText(scanner.context, code == 2 ? R.string.notConnectedWifi : R.string.whouse_scan_failed,
                Toast.LENGTH_SHORT).show();
    }
}
