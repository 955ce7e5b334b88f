package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app-wide settings: one SharedPreferences file. CoreApplication seeds the Wi-Fi auto switch
 * defaults once; WifiAutoActivity and its listeners read and write the keys.
 */
public class Settings {

    public final SharedPreferences preferences;

    // The int is the tag the caller passes along with the context; it selects nothing.
    public Settings(Context context, int tag) {
        this.preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    // The value comes first and the key second, as every caller passes them.
    public void putInt(int value, String key) {
        preferences.edit().putInt(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
