/*
 * Lists nearby Wi-Fi networks once. onCreate reads WifiManager.getScanResults and hands that list
 * to a WifiListAdapter shown in a vertical RecyclerView. No new scan is started, and the list is
 * not refreshed while the screen is open. When ads are enabled, the wait uses kind 4 and a timeout
 * task of kind 13.
 */
package com.lorlator.auto.wifi.connect.manager.wifiList;

import android.app.Dialog;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorlator.auto.wifi.connect.R;
import com.lorlator.auto.wifi.connect.manager.common.SplashActivity;

import ads.AdLoader;
import app.listeners.AdLoadCallback;
import base.ActivityClickListener;
import timeouts.ActivityTimeoutTask;

/** Wi-Fi list: the nearby networks of the last scan (SSID and signal). */
public class WifiListActivity extends AppCompatActivity {

    public AdLoader adLoader;
    public Dialog progressDialog;
    public Handler handler;

    public WifiManager wifiManager;
    public WifiListAdapter adapter;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_wifi_list);
        if (SplashActivity.showAds) {
            handler = new Handler();
            progressDialog = AdLoadCallback.startAdWait(this, 4, handler, new ActivityTimeoutTask(13, this));
        }
        findViewById(R.id.toolbar_img).setOnClickListener(new ActivityClickListener(14, this));
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        adapter = new WifiListAdapter();
        // getScanResults returns the results of the last completed scan, not a fresh one. On
        // recent Android versions it can be empty without location permission, which then shows as
        // an empty list.
        adapter.results = wifiManager.getScanResults();
        RecyclerView recyclerView = findViewById(R.id.rvWifiList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }
}
