/*
 * Reacts to a full-screen ad's callbacks on behalf of an activity, using the index given at
 * construction to pick a destination screen. Dismissing the ad or failing to show it clears the
 * shared AdManager.interstitialAd. Only on dismissal, and only when AdManager.navigateAfterAd is
 * set, it starts the screen matching the index and finishes the current activity. That way Back
 * does not return to the current activity. Clicks, impressions and show events are ignored.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;

import com.lorlator.auto.wifi.connect.manager.RouterPassword.RouterPasswordActivity;
import com.lorlator.auto.wifi.connect.manager.common.PremiumActivity;
import com.lorlator.auto.wifi.connect.manager.common.WhoUseWiFiActivity;
import com.lorlator.auto.wifi.connect.manager.speedtest.SpeedTestActivity;

import aderror.AdError;
import admanager.AdManager;
import fullscreen.FullScreenCallback;

public final class ActivityLauncher extends FullScreenCallback {
    public final int index;
    public final Activity activity;

    public ActivityLauncher(PremiumActivity premiumActivity, int i) {
        this.index = i;
        this.activity = premiumActivity;
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        int i = this.index;
        Activity activity = this.activity;
        // Index 0 opens SpeedTestActivity, 1 opens RouterPasswordActivity and any other value
        // opens WhoUseWiFiActivity; for example, index 1 with navigateAfterAd true starts
        // RouterPasswordActivity and then finishes the launching activity.
        switch (i) {
            case 0:
                AdManager.interstitialAd = null;
                if (AdManager.navigateAfterAd) {
                    activity.startActivity(new Intent(activity, (Class<?>) SpeedTestActivity.class));
                    activity.finish();
                    break;
                }
                break;
            case 1:
                AdManager.interstitialAd = null;
                if (AdManager.navigateAfterAd) {
                    activity.startActivity(new Intent(activity, (Class<?>) RouterPasswordActivity.class));
                    activity.finish();
                    break;
                }
                break;
            default:
                AdManager.interstitialAd = null;
                if (AdManager.navigateAfterAd) {
                    activity.startActivity(new Intent(activity, (Class<?>) WhoUseWiFiActivity.class));
                    activity.finish();
                    break;
                }
                break;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failed show clears the interstitial reference for every index but never navigates, so
        // the user stays on the current screen.
        switch (this.index) {
            case 0:
                AdManager.interstitialAd = null;
                break;
            case 1:
                AdManager.interstitialAd = null;
                break;
            default:
                AdManager.interstitialAd = null;
                break;
        }
    }

    @Override
    public final void onAdImpression() {
    }

    @Override
    public final void onAdShowed() {
    }
}
