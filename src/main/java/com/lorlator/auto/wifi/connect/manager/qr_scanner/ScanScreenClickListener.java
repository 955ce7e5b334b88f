/*
 * Click handler of the scanner's MainActivity, where kind picks one of five actions. Kind 4 and
 * any value above 3 fall to the default gallery pick. Its result comes back to the activity's
 * onActivityResult with request code 1.
 */
package com.lorlator.auto.wifi.connect.manager.qr_scanner;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Clicks of the scan screen: 0 toolbar back, 1 scanner view (restart preview), 2 settings,
 * 3 create, 4 gallery pick (request code 1).
 */
public final class ScanScreenClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public ScanScreenClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                activity.codeScanner.g();
                break;
            case 2:
                activity.startActivity(new Intent(activity, PreferencesActivity.class));
                break;
            case 3:
                activity.startActivity(new Intent(activity, CreateQRActivity.class));
                break;
            default:
                // ACTION_PICK over external images lets the user choose a picture. Request code 1
                // lets onActivityResult tell this result apart from others.
                activity.startActivityForResult(
                        new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
        }
    }
}
