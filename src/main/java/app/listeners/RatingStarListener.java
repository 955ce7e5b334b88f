/*
 * Handles taps on a five-star rating dialog, with each star's listener carrying a type from 0 for
 * one star up to 4 or more for five. A tap repaints the stars so the first n use their numbered
 * drawables and the rest the plain star. After 500 ms it posts an ActivityTimeoutTask carrying n
 * and this listener. Four and five stars also clear two saved dialog flags and ask for an in-app
 * review through main.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import timeouts.ActivityTimeoutTask;

import com.google.android.gms.internal.play_billing.o4_2;
import com.lorlator.auto.wifi.connect.R;
import com.lorlator.auto.wifi.connect.manager.common.HomesActMain;

public final class RatingStarListener implements View.OnClickListener {
    public final HomesActMain main;
    /**
     * The five star images, in order. Every click rewrites all five, so the display depends only
     * on the star tapped last.
     */
    public final ImageView star1View, star2View, star3View, star4View, star5View;
    public final Dialog dialog;
    /**
     * 0 to 3 mean one to four stars. Any other value, negative ones included, is treated as five.
     */
    public final int type;

    public RatingStarListener(HomesActMain mainActivity, ImageView iv1, ImageView iv2, ImageView iv3, ImageView iv4, ImageView iv5, Dialog dialog, int i) {
        this.type = i;
        this.main = mainActivity;
        this.star1View = iv1;
        this.star2View = iv2;
        this.star3View = iv3;
        this.star4View = iv4;
        this.star5View = iv5;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        SharedPreferences sharedPreferences;
        switch (this.type) {
            case 0:
                this.star1View.setImageResource(R.drawable.star1);
                this.star2View.setImageResource(R.drawable.star);
                this.star3View.setImageResource(R.drawable.star);
                this.star4View.setImageResource(R.drawable.star);
                this.star5View.setImageResource(R.drawable.star);
                // new Handler() binds to the looper of the thread running onClick, the main
                // thread, so the task runs there after half a second.
                new Handler().postDelayed(new ActivityTimeoutTask(1, this), 500);
                return;
            case 1:
                this.star1View.setImageResource(R.drawable.star1);
                this.star2View.setImageResource(R.drawable.star2);
                this.star3View.setImageResource(R.drawable.star);
                this.star4View.setImageResource(R.drawable.star);
                this.star5View.setImageResource(R.drawable.star);
                // Worked case: type 1 paints star1 and star2, leaves three plain stars and posts
                // task code 2.
                new Handler().postDelayed(new ActivityTimeoutTask(2, this), 500);
                return;
            case 2:
                this.star1View.setImageResource(R.drawable.star1);
                this.star2View.setImageResource(R.drawable.star2);
                this.star3View.setImageResource(R.drawable.star3);
                this.star4View.setImageResource(R.drawable.star);
                this.star5View.setImageResource(R.drawable.star);
                new Handler().postDelayed(new ActivityTimeoutTask(3, this), 500);
                return;
            case 3:
                this.star1View.setImageResource(R.drawable.star1);
                this.star2View.setImageResource(R.drawable.star2);
                this.star3View.setImageResource(R.drawable.star3);
                this.star4View.setImageResource(R.drawable.star4);
                this.star5View.setImageResource(R.drawable.star);
                HomesActMain homesActMain = this.main;
                // Stores the result in main.reviewManager before requestInAppReview runs.
                homesActMain.reviewManager = o4_2.A(homesActMain.getApplicationContext());
                sharedPreferences = this.main.sharedPreferences;
                // Both flags are written false with apply, which updates memory at once and writes
                // to disk in the background. One lives in main's preferences, the other in the
                // MyPrefs_remove file.
                sharedPreferences.edit().putBoolean("dialog", false).apply();
                HomesActMain.requestInAppReview(this.main);
                this.main.getSharedPreferences("MyPrefs_remove", Context.MODE_PRIVATE).edit().putBoolean("dialog_remove", false).apply();
                new Handler().postDelayed(new ActivityTimeoutTask(4, this), 500);
                return;
            default:
                this.star1View.setImageResource(R.drawable.star1);
                this.star2View.setImageResource(R.drawable.star2);
                this.star3View.setImageResource(R.drawable.star3);
                this.star4View.setImageResource(R.drawable.star4);
                this.star5View.setImageResource(R.drawable.star5);
                HomesActMain homesActMain2 = this.main;
                // Same sequence as the four-star case, differing only in the fifth drawable and
                // the task code 5.
                homesActMain2.reviewManager = o4_2.A(homesActMain2.getApplicationContext());
                sharedPreferences = this.main.sharedPreferences;
                sharedPreferences.edit().putBoolean("dialog", false).apply();
                HomesActMain.requestInAppReview(this.main);
                this.main.getSharedPreferences("MyPrefs_remove", Context.MODE_PRIVATE).edit().putBoolean("dialog_remove", false).apply();
                new Handler().postDelayed(new ActivityTimeoutTask(5, this), 500);
                return;
        }
    }
}
