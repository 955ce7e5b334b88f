/*
 * Shows the live state of the current Wi-Fi connection. onCreate finds the six text views and
 * builds refreshTimer, an ActivityCountdownTimer with a 1000 ms interval and kind 0. The timer
 * runs only between onResume and onPause, and refreshWifiInfo reads getConnectionInfo and rewrites
 * every row. If coarse location is not granted, a dialog with LocationPermissionDialogListener
 * buttons is shown: kind 0 for cancel and kind 1 for allow. onLocationPermissionRequested then
 * refreshes once.
 */
package com.lorlator.auto.wifi.connect.manager.common;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.format.Formatter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.lorlator.auto.wifi.connect.R;

import ads.AdLoader;
import app.listeners.ActivityCountdownTimer;
import app.listeners.AdLoadCallback;
import app.listeners.LocationPermissionDialogListener;
import base.ActivityClickListener;
import timeouts.ActivityTimeoutTask;

/**
 * Wi-Fi information: the current connection's SSID, BSSID, IP, link speed, frequency and signal,
 * read again every second by refreshTimer. Without location permission the SSID is hidden, so a
 * dialog offers to ask for it.
 */
public class WifiInformationMainActivity extends AppCompatActivity {

    public AdLoader adLoader;
    public Dialog progressDialog;
    public Handler handler;
    public CountDownTimer refreshTimer;

    public WifiManager wifiManager;
    public TextView ssidText;
    public TextView bssidText;
    public TextView ipText;
    public TextView linkSpeedText;
    public TextView frequencyText;
    public TextView signalText;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_wifi_information);
        if (SplashActivity.showAds) {
            handler = new Handler();
            // The ad wait uses kind 1 and an ActivityTimeoutTask of kind 10. handler and
            // progressDialog stay null when showAds is false.
            progressDialog = AdLoadCallback.startAdWait(this, 1, handler, new ActivityTimeoutTask(10, this));
        }
        findViewById(R.id.toolbar_img).setOnClickListener(new ActivityClickListener(14, this));
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        ssidText = findViewById(R.id.tvInfoSsid);
        bssidText = findViewById(R.id.tvInfoBssid);
        ipText = findViewById(R.id.tvInfoIp);
        linkSpeedText = findViewById(R.id.tvInfoLinkSpeed);
        frequencyText = findViewById(R.id.tvInfoFrequency);
        signalText = findViewById(R.id.tvInfoSignal);
        // The timer is built here but not started. onResume starts it, so every view field above
        // must be found before its first tick.
        refreshTimer = new ActivityCountdownTimer(this, 1000, 0);
        // Only the coarse location grant is checked. When it is missing, the dialog is shown, but
        // onResume still starts the refresh timer.
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.wifi_location_title)
                    .setMessage(R.string.wifi_location_message)
                    .setNegativeButton(R.string.wifi_cancel, new LocationPermissionDialogListener(this, 0))
                    .setPositiveButton(R.string.wifi_allow, new LocationPermissionDialogListener(this, 1))
                    .show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The timer's first tick comes at once, then one each second.
        refreshTimer.start();
    }

    @Override
    public void onPause() {
        // The timer is cancelled before super.onPause, so no refresh runs while the screen is
        // hidden. onResume starts it again.
        refreshTimer.cancel();
        super.onPause();
    }

    /** Shows the current connection's values. */
    public void refreshWifiInfo() {
        WifiInfo info = wifiManager.getConnectionInfo();
        // getSSID wraps a UTF-8 name in double quotes, and the replace strips them, so "Home" with
        // quotes shows as Home.
        ssidText.setText(getString(R.string.wifi_ssid, info.getSSID().replace("\"", "")));
        bssidText.setText(getString(R.string.wifi_bssid, info.getBSSID()));
        ipText.setText(getString(R.string.wifi_ip, Formatter.formatIpAddress(info.getIpAddress())));
        linkSpeedText.setText(getString(R.string.wifi_link_speed, info.getLinkSpeed()));
        frequencyText.setText(getString(R.string.wifi_frequency, info.getFrequency()));
        signalText.setText(getString(R.string.wifi_signal, info.getRssi()));
    }

    /** Runs once the location request is issued (LocationPermissionDialogListener). */
    public void onLocationPermissionRequested() {
        refreshWifiInfo();
    }
}
