/*
 * Lists devices found on the current Wi-Fi network. onCreate shows the network name when
 * association is complete, binds a RecyclerView to an adapter over the devices list, and builds
 * one WifiScanner reporting through a progress dialog. A first scan starts at once on a background
 * thread, and the scan button is given the same scanner for later scans.
 */
package com.lorlator.auto.wifi.connect.manager.whousewifi;

import android.app.ProgressDialog;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlator.auto.wifi.connect.R;

import base.ActivityClickListener;

import app.listeners.HostListAdapter;
import app.listeners.WifiScanner;

import java.util.ArrayList;

import clicks.ScanClickListener;

import wifiscan.WifiScanRunnable;

import support.ScanProgress;

public class WhoUseWiFiMainActivity extends AppCompatActivity {

    /**
     * Final list passed to the adapter in onCreate; the reference itself is never replaced.
     */
    public final ArrayList devices = new ArrayList();
    public RecyclerView deviceList;
    public HostListAdapter deviceAdapter;
    public Button scanButton;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_who_use_wifi);

        ImageView closeButton = (ImageView) findViewById(R.id.toolbar_img);
        closeButton.setOnClickListener(new ActivityClickListener(13, this));

        WifiInfo wifiInfo = ((WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE)).getConnectionInfo();
        // Only the COMPLETED supplicant state means the device is fully associated. getSSID
        // returns a UTF-8 name wrapped in double quotes, and it is shown as is.
        if (wifiInfo.getSupplicantState() == SupplicantState.COMPLETED) {
            String testSSID = wifiInfo.getSSID();
            ((TextView) findViewById(R.id.getway_name)).setText(testSSID);
        }
        deviceList = (RecyclerView) findViewById(R.id.rv_device_list);
        getApplicationContext();
        deviceList.setLayoutManager(new LinearLayoutManager(this));
        scanButton = (Button) findViewById(R.id.scanhost);
        HostListAdapter deviceAdapter2 = new HostListAdapter(this, devices, 2);
        deviceAdapter = deviceAdapter2;
        deviceList.setAdapter(deviceAdapter2);
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Scanning Wifi, Please wait...");
        WifiScanner scanner = new WifiScanner(this, new ScanProgress(this, progressDialog, 24));
        // The timeout and the cleared list are set before the thread starts, so the first scan
        // uses the 1500 ms limit and begins empty.
        scanner.timeoutMs = 1500;
        scanner.devices.clear();
        // Scanning runs off the main thread, which Android forbids network work on and which must
        // stay free for the UI.
        new Thread(new WifiScanRunnable(scanner, 0)).start();
        scanButton.setOnClickListener(new ScanClickListener(this, 5, scanner));
    }
}
