// Stand-in for a Firebase measurement helper (merged under play_billing.e3_2).
package com.google.android.gms.internal.play_billing;

/** The measurement event-name mapping. */
public final class e3_2 {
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
