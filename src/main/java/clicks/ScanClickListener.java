package clicks;

import android.app.Dialog;
import android.view.View;

import app.listeners.NetworkScanTask;
import app.listeners.WifiScanner;

import wifiscan.WifiScanRunnable;

/**
 * Click handler shared by several buttons, chosen by kind. Kind 3 closes the purchase dialog; kinds
 * 4 and 5 start a new host scan from an empty list on the two who-uses-my-Wi-Fi screens.
 */
public final class ScanClickListener implements View.OnClickListener {

    public final int kind;
    public final Object extra;

    public ScanClickListener(Object activity, int kind, Object extra) {
        this.kind = kind;
        this.extra = extra;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 3:
                ((Dialog) extra).dismiss();
                return;
            case 4:
                ((WifiScanner) extra).devices.clear();
                new Thread(new NetworkScanTask((WifiScanner) extra, 0)).start();
                return;
            default:
                ((WifiScanner) extra).devices.clear();
                new Thread(new WifiScanRunnable((WifiScanner) extra, 0)).start();
                return;
        }
    }
}
