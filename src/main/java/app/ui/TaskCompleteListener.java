package app.ui;

import com.lorlator.auto.wifi.connect.manager.common.HomesActMain;
import com.lorlator.auto.wifi.connect.manager.common.SplashActivity;

import app.listeners.AdCallback;
import tasks.OnCompleteListener;

/**
 * Completion listener of a task, by kind. 1: the home screen's in-app review request has
 * completed; only a granted request opens the review flow. 2: the splash's remote-config fetch
 * has completed, so the native ads start loading and the splash moves on, through its full-screen
 * ad when one is loaded.
 */
public final class TaskCompleteListener implements OnCompleteListener {

    public final int kind;
    public final Object activity;

    public TaskCompleteListener(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onComplete(Object task) {
        switch (kind) {
            case 1:
                v5.r_2 reviewTask = (v5.r_2) task;
                if (reviewTask.isSuccessful()) {
                    HomesActMain home = (HomesActMain) activity;
                    home.reviewManager.launchReviewFlow(home, reviewTask.result);
                }
                break;
            case 2:
                SplashActivity splash = (SplashActivity) activity;
                splash.loadNativeAd(splash);
                splash.loadSecondNativeAd(splash);
                // AdCallback (type 1) moves on when the ad is dismissed or fails to show.
                if (splash.interstitialAd != null) {
                    splash.interstitialAd.b.C = new AdCallback(splash, 1);
                    splash.interstitialAd.b(splash);
                } else {
                    splash.launchNextScreen();
                }
                break;
            default:
                break;
        }
    }
}
