/*
 * Click handler of CreateQRActivity that picks its action by kind. Kind 2, or any value other than
 * 0 or 1, opens PreferencesActivity.
 */
package listener;

import android.content.Intent;
import android.view.View;

import com.lorlator.auto.wifi.connect.manager.qr_scanner.CreateQRActivity;
import com.lorlator.auto.wifi.connect.manager.qr_scanner.MainActivity;
import com.lorlator.auto.wifi.connect.manager.qr_scanner.PreferencesActivity;

/**
 * Clicks of the create screen: 0 toolbar back, 1 scanner, 2 settings.
 */
public final class ClickHandler implements View.OnClickListener {
    public final CreateQRActivity activity;
    public final int kind;

    public ClickHandler(CreateQRActivity activity, int kind) {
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
                activity.startActivity(new Intent(activity, MainActivity.class));
                // finish is called after starting the scanner, so CreateQRActivity leaves the back
                // stack and Back from the scanner does not return here.
                activity.finish();
                break;
            default:
                activity.startActivity(new Intent(activity, PreferencesActivity.class));
        }
    }
}
