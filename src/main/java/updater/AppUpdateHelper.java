package updater;

import android.app.Activity;
import android.widget.Toast;

import app.ui.AppUpdateListener;
import app.ui.InstallStatusHandler;
import appupdate.UpdateManager;

/**
 * In-app update helper of one screen. It keeps the update manager (null when the device offers
 * none) and the install listener, checks for an update and tells the user once one is downloaded.
 */
public final class AppUpdateHelper {
    public final Activity activity;
    public final Object updateManager;
    public final Object installListener;

    public AppUpdateHelper(Activity activity) {
        this.activity = activity;
        this.updateManager = UpdateManager.create(activity);
        this.installListener = new InstallStatusHandler(this);
    }

    /** Registers the install listener and starts the update flow when an update is available. */
    public void checkForUpdate() {
        UpdateManager manager = (UpdateManager) updateManager;
        if (manager != null) {
            manager.b.d.add(installListener);
            manager.a().c(v5.j_2.a, new AppUpdateListener(this, 1));
        }
    }

    public void onUpdateDownloaded() {
        Toast.makeText(activity, "An update has just been downloaded.", Toast.LENGTH_LONG).show();
    }
}
