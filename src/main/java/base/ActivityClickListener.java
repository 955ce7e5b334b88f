package base;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorlator.auto.wifi.connect.manager.common.HomesActMain;

/**
 * Click on a screen's start, back or close button, by kind. 8: StartActivity's "Get Start" opens
 * the home screen. 5, 6, 9, 11, 12, 13, 14: the screen's back/close button acts as Back.
 */
public final class ActivityClickListener implements View.OnClickListener {

    public final int kind;
    public final Object activity;

    public ActivityClickListener(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Activity screen = (Activity) activity;
        switch (kind) {
            case 8:
                screen.startActivity(new Intent(screen, HomesActMain.class));
                break;
            default:
                screen.onBackPressed();
                break;
        }
    }
}
