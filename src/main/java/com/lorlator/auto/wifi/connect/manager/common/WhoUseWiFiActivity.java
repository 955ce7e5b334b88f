/*
 * Shows the device's Wi-Fi details and scans the local network for connected hosts. onCreate reads
 * DHCP and connection info from WifiManager and fills the IP, SSID and gateway text views. It sets
 * the gateway name only once the supplicant has finished connecting. It then builds a WifiScanner
 * with a 1500 ms timeout and a ScanProgress holding a progress dialog, and starts a scan on a
 * background thread at once. The Scan hosts button gets the same scanner through
 * ScanClickListener.
 */
package com.lorlator.auto.wifi.connect.manager.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.format.Formatter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlator.auto.wifi.connect.R;

import base.ActivityClickListener;
import clicks.ScanClickListener;
import support.ScanProgress;

import app.listeners.NetworkScanTask;
import app.listeners.WifiScanner;

import java.util.ArrayList;

public class WhoUseWiFiActivity extends AppCompatActivity {

    public final ArrayList unknownHosts = new ArrayList();

    public long lastScanTime;

    public ImageView toolbarImage;

    public TextView ipView;
    public TextView maskView;
    public TextView ssidView;
    public TextView gatewayNameView;
    public TextView scanHostButton;

    public RecyclerView hostsRecyclerView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_who_use_wifi);

        // Initialize UI components
        toolbarImage = findViewById(R.id.toolbar_img);
        ipView = findViewById(R.id.ip);
        maskView = findViewById(R.id.mask);
        ssidView = findViewById(R.id.ssid);

        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        WifiManager wifiInfo = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);

        // formatIpAddress reads the DHCP int low byte first, so 0x0101A8C0 becomes 192.168.1.1.
        String getwayIpAddress = Formatter.formatIpAddress(wifiInfo.getDhcpInfo().gateway);

        String ipAddress = Formatter.formatIpAddress(wifiInfo.getDhcpInfo().ipAddress);

        String semask = Formatter.formatIpAddress(wifiInfo.getDhcpInfo().netmask);
        String dns1 = Formatter.formatIpAddress(wifiInfo.getDhcpInfo().serverAddress);
        DhcpInfo dhcpInfo = wifiInfo.getDhcpInfo();

        // Retrieve the SSID, or network name
        android.net.wifi.WifiInfo wifiInfo1 = wifiInfo.getConnectionInfo();


        // Removes at most one quote at each end: "\"Home\"" becomes Home, while a name without
        // quotes is unchanged.
        final String networkName =  wifiInfo.getConnectionInfo().getSSID().replaceAll("^\"|\"$", "");
        String link_speed = String.valueOf(dhcpInfo.leaseDuration);
        String ssid;

        // Try to retrieve SSID using alternative methods
       if (wifiInfo1 != null && wifiInfo1.getSSID() != null && !wifiInfo1.getSSID().isEmpty()) {
            ssid = wifiInfo1.getSSID();
        } else {

            ssid = networkName;

        }

        // Set the information text to TextViews
        ipView.setText(": " + ipAddress);
        ssidView.setText(": " + ssid );
        // The gateway address is shown in maskView, after the same ": " prefix as the other
        // fields.
        maskView.setText(": " + getwayIpAddress );

        toolbarImage.setOnClickListener(new ActivityClickListener(9,this));

        gatewayNameView = findViewById(R.id.getway_name);

        WifiManager wifiInfo3 = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        WifiInfo wifiInfo4 = wifiInfo3.getConnectionInfo();

        // COMPLETED means association and authentication have finished; in any other state the
        // view keeps its layout text.
        if (wifiInfo4.getSupplicantState() == SupplicantState.COMPLETED) {

            // Shows the SSID as returned, without the quote stripping applied to networkName.
            gatewayNameView.setText(wifiInfo4.getSSID());
        }

        // Initialize RecyclerView for unknown hosts
        hostsRecyclerView = findViewById(R.id.unknown_list_recyclerview);
        hostsRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        // Set click listener for the "Scan hosts" button
        scanHostButton = findViewById(R.id.scanhost);
// Create WifiScanner instance

        ProgressDialog progressDialog = new ProgressDialog(WhoUseWiFiActivity.this);
        progressDialog.setMessage("Scanning Wifi, Please wait...");


        // The listener receives the dialog and value 23, so scan progress and results are reported
        // through it.
        ScanProgress scanCompleteListener = new ScanProgress(this, progressDialog, 23);


        WifiScanner wifiScanner = new WifiScanner(WhoUseWiFiActivity.this, scanCompleteListener);
        // Per-host wait of 1500 ms for this scanner.
        wifiScanner.timeoutMs = 1500;  // Set timeout

        // Clears results left in the scanner before this scan starts.
        wifiScanner.devices.clear();


        // Run the network scan on a separate thread to avoid blocking the UI
        Thread networkScanThread = new Thread(new NetworkScanTask(wifiScanner, 0));
        // The scan begins on open, without waiting for the button. Progress and results go to the
        // ScanProgress holding progressDialog.
        networkScanThread.start();


       // The button reuses the scanner instance already running the automatic scan, so both scans
       // share its devices list.
       scanHostButton.setOnClickListener(
                new ScanClickListener(
                        this,
                        4,
                        wifiScanner));
    }


    /**
     * Closes the screen with finish() directly, without calling super.onBackPressed().
     */
    @Override
    public final void onBackPressed() {
        // Finish the activity when the back button is pressed
        finish();
    }


}
