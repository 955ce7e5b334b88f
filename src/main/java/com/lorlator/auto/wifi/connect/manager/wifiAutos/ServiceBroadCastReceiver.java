/*
 * Receiver whose onReceive is empty, so any broadcast delivered to it has no effect.
 */
package com.lorlator.auto.wifi.connect.manager.wifiAutos;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ServiceBroadCastReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
    }
}
