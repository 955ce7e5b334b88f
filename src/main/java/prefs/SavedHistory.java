package prefs;

import android.app.Activity;
import android.content.Context;

/**
 * The saved host histories of the IP/host converter and the ping tool.
 */
public final class SavedHistory {
    /**
     * Saved IP/host converter history: the comma list under "ipconverter" in the activity's
     * preferences, or null when nothing is saved yet.
     */
    public static String[] ipConverterHosts(Activity activity) {
        return history(activity, "ipconverter");
    }

    /**
     * Saved ping history: the comma list under "ping" in the activity's preferences, or null
     * when nothing is saved yet.
     */
    public static String[] pingHosts(Activity activity) {
        return history(activity, "ping");
    }

    private static String[] history(Activity activity, String key) {
        String saved = activity.getPreferences(Context.MODE_PRIVATE).getString(key, null);
        return saved == null ? null : saved.split(",");
    }

    private SavedHistory() {
    }
}
