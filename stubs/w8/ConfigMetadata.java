// Stand-in for the Firebase remote-config fetch metadata store.
package w8;

import android.content.Context;
import android.content.SharedPreferences;

/** Preferences a that hold the fetch settings. */
public class ConfigMetadata {
    public final SharedPreferences a;

    public ConfigMetadata(Context context) {
        this.a = context.getSharedPreferences("remote_config_settings", Context.MODE_PRIVATE);
    }
}
