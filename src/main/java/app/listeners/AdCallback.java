/*
 * Reacts to a full-screen ad's lifecycle events, with type choosing one of two owners. Type 0 only
 * logs and clears the shared AdManager.interstitialAd. Any other type treats the activity as a
 * SplashActivity and moves on through launchNextScreen, whether the ad was dismissed or failed to
 * show.
 */
package app.listeners;

import android.util.Log;

import ads.AdManager;

import androidx.appcompat.app.AppCompatActivity;

import com.lorlator.auto.wifi.connect.manager.common.SplashActivity;

import aderror.AdError;
import fullscreen.FullScreenCallback;

public final class AdCallback extends FullScreenCallback {

    public final AppCompatActivity activity;
    /**
     * 0 selects the AdManager path. Any other value assumes activity is a SplashActivity, and the
     * casts below throw ClassCastException otherwise.
     */
    public final int type;

    public AdCallback(AppCompatActivity activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        String str;
        String str2;
        switch (this.type) {
            case 0:
                str = "MainActivity";
                str2 = "Ad Dismissed";
                Log.d(str, str2);
                // Both dismiss and show-failure clear the static AdManager.interstitialAd for type 0.
                AdManager.interstitialAd = null;
                return;
            default:
                ((SplashActivity) this.activity).interstitialAd = null;
                SplashActivity.nativeAdLoaded = false;
                try {
                    ((SplashActivity) this.activity).launchNextScreen();
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
                return;
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        String str;
        String str2;
        switch (this.type) {
            case 0:
                str = "MainActivity";
                str2 = "Ad Failed to Show: " + (String) error.message;
                Log.e(str, str2);
                AdManager.interstitialAd = null;
                return;
            default:
                String adUnitId = SplashActivity.interstitialAdUnitId;
                // Unlike dismissal, a show failure on this path leaves interstitialAd and
                // nativeAdLoaded as they are and only moves on.
                try {
                    ((SplashActivity) this.activity).launchNextScreen();
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
                return;
        }
    }

    @Override
    public void onAdShowed() {
        switch (this.type) {
            // Only type 1 reacts here. It sets nativeAdLoaded to true, which a dismissal resets to false.
            case 1:
                SplashActivity.nativeAdLoaded = true;
                return;
            default:
                return;
        }
    }
}
