/*
 * Runs the two halves of a subnet scan, chosen by type. Type 0 works on the calling thread: it
 * checks for a Wi-Fi connection, then posts a type 1 instance to the main-thread handler. It then
 * probes every address under the gateway's prefix through a thread pool, waits for the pool, adds
 * MACs on older systems and posts the device list back. Type 1 clears the activity's unknown-host
 * list and shows the progress dialog.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.text.format.Formatter;

import app.core.TaskRunnable;

import com.lorlator.auto.wifi.connect.manager.common.WhoUseWiFiActivity;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class NetworkScanTask implements Runnable {

    public final WifiScanner scanner;
    public final int type;

    public NetworkScanTask(WifiScanner wifiScannerTask, int i) {
        this.type = i;
        this.scanner = wifiScannerTask;
    }

    @Override
    public void run() {
        switch (this.type) {
            case 0:
                Context applicationContext = scanner.context;
                // The scan only runs on Wi-Fi. Otherwise status 2 is posted.
                if (((ConnectivityManager) applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected()) {
                    // A fresh pool of 255 threads is stored on the scanner for each scan, one per
                    // probed address.
                    scanner.executor = Executors.newFixedThreadPool(255);
                    Handler handler = scanner.handler;
                    handler.post(new NetworkScanTask(this.scanner, 1));
                    String localIp =
                            Formatter.formatIpAddress(((WifiManager) applicationContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getDhcpInfo().gateway);
                    String prefix = localIp.substring(0, localIp.lastIndexOf(".") + 1);

                    // probe hosts .1 to .255 in the gateway's subnet
                    int publicIp = 0;
                    try {
                        while (publicIp < 255) {
                            int i22 = publicIp + 1;
                            // Each probe is a TaskRunnable of kind 4 for one address. i22 runs
                            // from 1 to 255, so 255 tasks are queued.
                            scanner.executor.execute(new TaskRunnable(this.scanner, prefix + i22, 4));
                            publicIp = i22;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        this.scanner.postStatus(3);
                        return;
                    }
                    // shutdown lets the queued probes finish but accepts no more. awaitTermination
                    // then blocks this thread for up to ten minutes, and running out of time posts
                    // status 3.
                    scanner.executor.shutdown();
                    try {
                        if (!scanner.executor.awaitTermination(10L, TimeUnit.MINUTES)) {
                            this.scanner.postStatus(3);
                            return;
                        }
                        int sdk = Build.VERSION.SDK_INT;
                        ArrayList arrayList = this.scanner.devices;
                        try {
                            if (sdk < Build.VERSION_CODES.R) {
                                HostInfo.fillMacAddresses(applicationContext, arrayList); // only below API 30
                            }
                            // The finished list is handed to the main thread as a TaskRunnable of
                            // kind 3.
                            handler.post(new TaskRunnable(this.scanner, arrayList, 3));
                            return;
                        } catch (Exception e4) {
                            this.scanner.postStatus(3);
                            e4.printStackTrace();
                            return;
                        }
                    } catch (Exception e2) {
                        this.scanner.postStatus(3);
                        e2.printStackTrace();
                        return;
                    }
                }
                this.scanner.postStatus(2);
                return;
            default:
                ((WhoUseWiFiActivity) this.scanner.host.activity).unknownHosts.clear();
                ((ProgressDialog) this.scanner.host.dialog).show();
                System.currentTimeMillis();
                return;
        }
    }
}
