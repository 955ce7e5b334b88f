package com.lorlator.auto.wifi.connect.manager.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lorlator.auto.wifi.connect.CoreApplication;

/**
 * Network state receiver. The ping and IP/host converter screens ask isConnected() before they
 * start a lookup.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    /**
     * True when the active network of the application is connected or connecting.
     */
    public static boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) CoreApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
