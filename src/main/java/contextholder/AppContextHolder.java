package contextholder;

import android.content.Context;

/**
 * Holds the application context that RouterAdmin reads its system services from.
 */
public final class AppContextHolder {
    public final Context context;

    public AppContextHolder(Context context) {
        this.context = context;
    }
}
