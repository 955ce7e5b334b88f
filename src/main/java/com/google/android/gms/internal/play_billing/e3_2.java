package com.google.android.gms.internal.play_billing;

import android.app.Activity;
import android.content.Context;

import app.listeners.HostInfo;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Static helpers that the app's files call under this merged name. Each method is the app's own
 * small helper, or hands on to a served library class.
 */
public final class e3_2 {
    /**
     * Saved IP/host converter history: the comma list under "ipconverter" in the activity's
     * preferences, or null when nothing is saved yet.
     */
    public static String[] r(Activity activity) {
        return history(activity, "ipconverter");
    }

    /**
     * Saved ping history: the comma list under "ping" in the activity's preferences, or null
     * when nothing is saved yet.
     */
    public static String[] s(Activity activity) {
        return history(activity, "ping");
    }

    private static String[] history(Activity activity, String key) {
        String saved = activity.getPreferences(Context.MODE_PRIVATE).getString(key, null);
        return saved == null ? null : saved.split(",");
    }

    /**
     * Fills in the MAC address of each scanned host (HostInfo) from the kernel's ARP
     * table, matched by IP. Only used below API 30, where /proc/net/arp is still readable.
     */
    public static void B(Context context, ArrayList hosts) throws IOException {
        HashMap<String, String> macs = new HashMap<>();
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/net/arp"))) {
            reader.readLine();
            String line;
            while ((line = reader.readLine()) != null) {
                String[] parts = line.trim().split("\\s+");
                if (parts.length >= 4) {
                    macs.put(parts[0], parts[3]);
                }
            }
        }
        for (Object o : hosts) {
            HostInfo host = (HostInfo) o;
            if (macs.containsKey(host.ip)) {
                host.mac = macs.get(host.ip);
            }
        }
    }

    /**
     * The name at the same place in to as name has in from, or null when from lacks it (the
     * measurement event-name mapping).
     */
    public static String G(String name, String[] from, String[] to) {
        for (int i = 0; i < Math.min(from.length, to.length); i++) {
            if (from[i].equals(name)) {
                return to[i];
            }
        }
        return null;
    }

    private e3_2() {
    }
}
