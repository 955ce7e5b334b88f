/*
 * Reads the Wi-Fi manager's DHCP details once in onCreate and writes each one into its own text
 * row through a formatted string resource. The values are not refreshed while the screen stays
 * open. When SplashActivity.showAds is set, an ad wait dialog is started first, with a new
 * Handler, kind 0 and a timeout task of kind 7.
 */
package com.lorlator.auto.wifi.connect.manager.common;

import android.app.Dialog;
import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.Formatter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorlator.auto.wifi.connect.R;

import ads.AdLoader;
import app.listeners.AdLoadCallback;
import base.ActivityClickListener;
import timeouts.ActivityTimeoutTask;

/**
 * Router info: the gateway, IP, netmask, DNS servers, DHCP server and lease time the router
 * handed out (DhcpInfo), and the router's BSSID.
 */
public class RouterInfoActivity extends AppCompatActivity {

    public AdLoader adLoader;
    public Dialog progressDialog;
    public Handler handler;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_router_info);
        // handler and progressDialog are only assigned on this path, so both stay null when ads
        // are off.
        if (SplashActivity.showAds) {
            handler = new Handler();
            progressDialog = AdLoadCallback.startAdWait(this, 0, handler, new ActivityTimeoutTask(7, this));
        }
        // Kind 14 is the same ActivityClickListener kind that the other Wi-Fi screens pass for
        // their toolbar image.
        findViewById(R.id.toolbar_img).setOnClickListener(new ActivityClickListener(14, this));
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // DhcpInfo holds IPv4 addresses as ints, and Formatter.formatIpAddress prints each in
        // dotted form. leaseDuration is passed on as a raw number.
        DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
        ((TextView) findViewById(R.id.tvRouterGateway)).setText(getString(R.string.wifi_router_gateway, Formatter.formatIpAddress(dhcpInfo.gateway)));
        ((TextView) findViewById(R.id.tvRouterIp)).setText(getString(R.string.wifi_ip, Formatter.formatIpAddress(dhcpInfo.ipAddress)));
        ((TextView) findViewById(R.id.tvRouterNetmask)).setText(getString(R.string.wifi_router_netmask, Formatter.formatIpAddress(dhcpInfo.netmask)));
        ((TextView) findViewById(R.id.tvRouterDns1)).setText(getString(R.string.wifi_router_dns1, Formatter.formatIpAddress(dhcpInfo.dns1)));
        ((TextView) findViewById(R.id.tvRouterDns2)).setText(getString(R.string.wifi_router_dns2, Formatter.formatIpAddress(dhcpInfo.dns2)));
        ((TextView) findViewById(R.id.tvRouterDhcpServer)).setText(getString(R.string.wifi_router_dhcp_server, Formatter.formatIpAddress(dhcpInfo.serverAddress)));
        ((TextView) findViewById(R.id.tvRouterLease)).setText(getString(R.string.wifi_router_lease, dhcpInfo.leaseDuration));
        ((TextView) findViewById(R.id.tvRouterBssid)).setText(getString(R.string.wifi_bssid, wifiManager.getConnectionInfo().getBSSID()));
    }
}
