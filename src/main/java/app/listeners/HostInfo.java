package app.listeners;

import android.content.Context;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Fields default to null until set. HostListAdapter binds them into type-0 rows.
 */
public final class HostInfo {
    public String vendor;
    public String ip;
    public String mac;

    /**
     * Fills in the MAC address of each scanned host from the kernel's ARP table, matched by IP.
     * Only used below API 30, where /proc/net/arp is still readable.
     */
    public static void fillMacAddresses(Context context, ArrayList hosts) throws IOException {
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
}
