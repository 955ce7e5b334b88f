/*
 * Handles both buttons of the location permission dialog on the WiFi information screen: one
 * cancels the dialog, the other requests coarse location access and notifies the activity.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lorlator.auto.wifi.connect.manager.common.WifiInformationMainActivity;

import androidx.core.app.ActivityCompat;

public final class LocationPermissionDialogListener implements DialogInterface.OnClickListener{

    // 0 = cancel, anything else = request location permission
    public final int action;
    public final WifiInformationMainActivity activity;

    public LocationPermissionDialogListener(WifiInformationMainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                dialog.cancel();
                break;

            default:
                // Request code 1 is the code the activity receives with the result in its
                // permission callback.
                ActivityCompat.requestPermissions(activity, new String[]{"android.permission.ACCESS_COARSE_LOCATION"}, 1);
                // requestPermissions returns before the user answers, so this runs while the
                // prompt is still open.
                activity.onLocationPermissionRequested();
        }
    }
}
