/*
 * Opens the Wi-Fi router's web admin page inside a WebView. onCreate wires the close button,
 * builds the context holder and then calls connectAndLoadRouterPage, which reads contextHolder, so
 * that order matters. The page loads only when Wi-Fi is connected or connecting and also enabled;
 * otherwise a short centered toast says which condition failed. The address is the DHCP gateway,
 * and back presses walk the WebView's history before leaving the screen.
 */
package com.lorlator.auto.wifi.connect.manager.routerPage;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.Gravity;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

import com.lorlator.auto.wifi.connect.R;

import base.ActivityClickListener;
import androidx.appcompat.app.AppCompatActivity;

import webclient.RouterWebViewClient;

import java.util.Objects;

import webkeys.WebViewKeyListener;

import contextholder.AppContextHolder;

public class RouterAdmin extends AppCompatActivity {

    public WebView routerWebView;
    public String routerIp;
    public AppContextHolder contextHolder;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Any exception during setup is printed and swallowed, so the screen stays open even if
        // binding the views or loading the page fails.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_router_page_new);

            ImageView closeButton = (ImageView) findViewById(R.id.toolbar_img);
            closeButton.setOnClickListener(new ActivityClickListener(12, this));

            contextHolder = new AppContextHolder(getApplicationContext());

            routerWebView = findViewById(R.id.webview);

            connectAndLoadRouterPage();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void connectAndLoadRouterPage() {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) contextHolder.context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // wifi stays null when the connectivity service is unavailable, and the next check
            // treats that the same as a disconnected network.
            NetworkInfo wifi = connectivityManager != null ? connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI) : null;

            if (wifi == null || !wifi.isConnectedOrConnecting()) {
                Toast toast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.notConnectedWifi), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else {
                WifiManager wifiManager = (WifiManager) contextHolder.context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                // Being enabled is checked separately from the connection state, so each case
                // shows its own message.
                if (!wifiManager.isWifiEnabled()) {
                    Toast toast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.wifiDisabled), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else {
                    try {
                        // The router admin page is served at the DHCP gateway address
                        WifiManager wifiManager2 = (WifiManager) Objects.requireNonNull(getApplicationContext().getSystemService(WIFI_SERVICE));
                        // gateway is an int holding the IPv4 address in the byte order
                        // Formatter.formatIpAddress expects, and that call turns it into dotted
                        // form such as 192.168.1.1.
                        int routerIpAddress = wifiManager2.getDhcpInfo().gateway;
                        routerIp = String.valueOf(Formatter.formatIpAddress(routerIpAddress));
                        WebSettings webSettings = routerWebView.getSettings();
                        // JavaScript, DOM storage and script-opened windows are allowed so
                        // script-driven admin pages work. The wide viewport with overview mode
                        // fits pages laid out for desktop width to the screen, and pinch zoom
                        // stays available with the on-screen zoom buttons hidden.
                        webSettings.setDomStorageEnabled(true);
                        webSettings.setJavaScriptEnabled(true);
                        webSettings.setLoadWithOverviewMode(true);
                        webSettings.setUseWideViewPort(true);
                        webSettings.setBuiltInZoomControls(true);
                        webSettings.setDisplayZoomControls(false);
                        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
                        routerWebView.setOnKeyListener(new WebViewKeyListener());
                        routerWebView.setWebViewClient(new RouterWebViewClient(this));
                        routerWebView.loadUrl("http://" + routerIp);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Resources.NotFoundException e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public final void onBackPressed() {
        try {
            WebView webView = this.routerWebView;
            // With no WebView, the back press is consumed and the screen stays open.
            if (webView == null) {
                return;
            }
            // Steps back through pages visited in the WebView first, and closes the activity only
            // when there is no history.
            if (webView.canGoBack()) {
                this.routerWebView.goBack();
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
