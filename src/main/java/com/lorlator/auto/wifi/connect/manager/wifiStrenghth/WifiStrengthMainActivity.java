package com.lorlator.auto.wifi.connect.manager.wifiStrenghth;

import android.app.Dialog;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorlator.auto.wifi.connect.R;
import com.lorlator.auto.wifi.connect.manager.common.SplashActivity;

import ads.AdLoader;
import app.listeners.ActivityCountdownTimer;
import app.listeners.AdLoadCallback;
import base.ActivityClickListener;
import timeouts.ActivityTimeoutTask;

/**
 * Wi-Fi strength: the connection's RSSI in dBm and as a percentage with a gauge, read again every
 * second by refreshTimer.
 */
public class WifiStrengthMainActivity extends AppCompatActivity {

    public AdLoader adLoader;
    public Dialog progressDialog;
    public Handler handler;
    public CountDownTimer refreshTimer;

    public WifiManager wifiManager;
    public TextView rssiText;
    public TextView percentText;
    public ProgressBar signalBar;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_wifi_strength);
        if (SplashActivity.showAds) {
            handler = new Handler();
            progressDialog = AdLoadCallback.startAdWait(this, 5, handler, new ActivityTimeoutTask(14, this));
        }
        findViewById(R.id.toolbar_img).setOnClickListener(new ActivityClickListener(14, this));
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        rssiText = findViewById(R.id.tvStrengthRssi);
        percentText = findViewById(R.id.tvStrengthPercent);
        signalBar = findViewById(R.id.pbStrength);
        refreshTimer = new ActivityCountdownTimer(this, 1000, 1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The timer's first tick comes at once, then one each second.
        refreshTimer.start();
    }

    @Override
    public void onPause() {
        refreshTimer.cancel();
        super.onPause();
    }

    /** Shows the current RSSI and its level out of 100: -100 dBm and below is 0, -55 dBm and above is 100. */
    public void updateSignalStrength() {
        int rssi = wifiManager.getConnectionInfo().getRssi();
        int percent = Math.max(0, Math.min(100, (rssi + 100) * 100 / 45));
        rssiText.setText(getString(R.string.wifi_dbm, rssi));
        percentText.setText(getString(R.string.wifi_percent, percent));
        signalBar.setProgress(percent);
    }
}
