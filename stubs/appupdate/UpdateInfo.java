// Stand-in for the Play Core update info (AppUpdateInfo). Never created here (no update manager).
package appupdate;

import android.app.PendingIntent;

/**
 * Update availability and install status of the app.
 */
public final class UpdateInfo {
    public int installStatus;
    public int updateAvailability = 1;
    public boolean flowStarted;

    public PendingIntent pendingIntentFor(UpdateOptions options) {
        return null;
    }
}
