// Stand-in for the UMP (consent SDK) storage of the consent status.
package consent;

import android.content.Context;
import android.content.SharedPreferences;

/** Preferences that hold "consent_status". */
public class ConsentStore {
    public final SharedPreferences preferences;

    public ConsentStore(Context context) {
        this.preferences = context.getSharedPreferences("consent_store", Context.MODE_PRIVATE);
    }
}
