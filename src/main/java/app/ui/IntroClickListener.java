package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lorlator.auto.wifi.connect.manager.common.IntroActivity;
import com.lorlator.auto.wifi.connect.manager.common.PermissionActivity;

/**
 * Button clicks of the first-run screens. 4: IntroActivity's Next steps to the next slide; after
 * the last one it stores "isIntroShown" (read by the splash) and opens PermissionActivity.
 * 5: PermissionActivity's Grant asks for the missing permissions.
 */
public final class IntroClickListener implements View.OnClickListener {

    public final int kind;
    public final Object activity;

    public IntroClickListener(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 4:
                IntroActivity intro = (IntroActivity) activity;
                int current = intro.viewPager.getCurrentItem();
                if (current < intro.slideLayouts.length - 1) {
                    intro.viewPager.setCurrentItem(current + 1);
                } else {
                    intro.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE).edit()
                            .putBoolean("isIntroShown", true).apply();
                    intro.startActivity(new Intent(intro, PermissionActivity.class));
                    intro.finish();
                }
                break;
            case 5:
                ((PermissionActivity) activity).requestMissingPermissions();
                break;
            default:
                break;
        }
    }
}
