/*
 * Handles the buttons of dialogs shown over the home screen, with each click dismissing dialog.
 * Type 0 requests the permissions, 1 only closes the dialog, 2 closes the app's activities, and
 * any other value opens location settings.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lorlator.auto.wifi.connect.manager.common.HomesActMain;

public final class PermissionDialogListener implements View.OnClickListener {
    public final HomesActMain main;
    public final Dialog dialog;
    public final int type;

    public PermissionDialogListener(HomesActMain mainActivity, Dialog dialog, int i) {
        this.type = i;
        this.main = mainActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (this.type) {
            case 0:
                dialog.dismiss();
                String[] permissions = main.requiredPermissions;
                for (String permission : permissions) {
                    // The whole array is requested once, as soon as any entry is missing. If all are granted, nothing is requested.
                    if (ContextCompat.checkSelfPermission(main, permission) != PackageManager.PERMISSION_GRANTED) {
                        // Request code 1 returns the outcome to main's onRequestPermissionsResult.
                        ActivityCompat.requestPermissions(main, permissions, 1);
                        break;
                    }
                }
                return;
            case 2:
                this.dialog.dismiss();
                // finishAffinity finishes main and every activity beneath it in the task that
                // shares its affinity.
                this.main.finishAffinity();
                return;
            default:
                // Request code 1001 delivers the user's return from location settings to main's
                // onActivityResult. The dialog is dismissed after launching.
                this.main.startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), 1001);
                this.dialog.dismiss();
                return;
            case 1:
                this.dialog.dismiss();
                return;
        }
    }
}
