// Stand-in for the Play Core in-app update manager (AppUpdateManager). This device has no Play
// Store, so create() gives no manager and no update is ever offered.
package appupdate;

import android.content.Context;

import v5.r_2;

/**
 * Update manager: a() asks for the update info, b holds the install listeners.
 */
public final class UpdateManager {
    public final v6.c_2 b = new v6.c_2();

    /** AppUpdateManagerFactory.create: null, as there is no Play Store. */
    public static UpdateManager create(Context context) {
        return null;
    }

    public r_2 a() {
        return new r_2(null);
    }
}
