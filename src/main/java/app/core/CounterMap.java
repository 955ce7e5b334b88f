/*
 * Holds counts keyed by SSID; resetCount sets one entry to zero under the object's lock.
 */
package app.core;

import java.util.HashMap;

public final class CounterMap {

    public CounterMap() {
        this.counts = new HashMap<>();
    }

    public final synchronized void resetCount(String ssid) {
        counts.put(ssid, (double) 0);
    }

    public final HashMap counts;

}
