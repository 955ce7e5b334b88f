/*
 * Drives one subnet scan in two roles chosen by type. The type 0 run checks Wi-Fi, posts a type 1
 * copy to the scanner's handler so the screen resets, and queues one probe per address on a
 * 255-thread pool. It then waits up to ten minutes and posts the collected devices back. Problems
 * go through postStatus: 2 when Wi-Fi is not connected, 3 on timeout or any exception.
 */
package wifiscan;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.text.format.Formatter;

import app.core.TaskRunnable;
import app.listeners.HostInfo;
import app.listeners.WifiScanner;

import com.lorlator.auto.wifi.connect.manager.whousewifi.WhoUseWiFiMainActivity;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * The scan of WhoUseWiFiMainActivity, like NetworkScanTask. Type 0 probes .1 to .255 of the
 * gateway's subnet off the main thread (TaskRunnable kind 10) and hands the answering hosts to the
 * screen (kind 9). Any other type runs on the main thread and empties the list before a scan.
 */
public final class WifiScanRunnable implements Runnable {

    public final WifiScanner scanner;
    public final int type;

    public WifiScanRunnable(WifiScanner scanner, int type) {
        this.scanner = scanner;
        this.type = type;
    }

    @Override
    public void run() {
        // This is the type 1 copy posted below: it clears the old device list, refreshes the
        // adapter and shows the progress dialog while the probes run.
        if (type != 0) {
            WhoUseWiFiMainActivity activity = (WhoUseWiFiMainActivity) scanner.host.activity;
            activity.devices.clear();
            activity.deviceAdapter.notifyDataSetChanged();
            ((ProgressDialog) scanner.host.dialog).show();
            return;
        }
        Context context = scanner.context;
        // Uses the legacy TYPE_WIFI network info; when Wi-Fi is not connected, the scan ends with
        // status 2 and no pool is created.
        if (!((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected()) {
            scanner.postStatus(2);
            return;
        }
        // One thread per address, so all 255 probes can be in flight at once.
        scanner.executor = Executors.newFixedThreadPool(255);
        Handler handler = scanner.handler;
        handler.post(new WifiScanRunnable(scanner, 1));
        String gateway = Formatter.formatIpAddress(((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getDhcpInfo().gateway);
        String prefix = gateway.substring(0, gateway.lastIndexOf(".") + 1);
        try {
            for (int i = 1; i <= 255; i++) {
                scanner.executor.execute(new TaskRunnable(scanner, prefix + i, 10));
            }
            // shutdown lets the queued probes finish while accepting no new tasks; without it
            // awaitTermination would only return after the full ten minutes, with false.
            scanner.executor.shutdown();
            if (!scanner.executor.awaitTermination(10L, TimeUnit.MINUTES)) {
                scanner.postStatus(3);
                return;
            }
            // MAC addresses are filled in only below Android 11 (API 30).
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                HostInfo.fillMacAddresses(context, scanner.devices);
            }
            handler.post(new TaskRunnable(scanner, scanner.devices, 9));
        } catch (Exception e) {
            e.printStackTrace();
            scanner.postStatus(3);
        }
    }
}
