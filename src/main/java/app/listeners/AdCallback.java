package app.listeners;

import android.util.Log;

import ads.AdManager;

import app.holder.ActivityHolder;

import com.lorlator.auto.wifi.connect.manager.common.SplashActivity;

import i2.b_2;
import pb.z_2;

/**
 * Type 0 handles the interstitial stored in AdManager. Any other type drives SplashActivity and
 * then moves it to the next screen.
 */
public final class AdCallback extends z_2 {

    public final ActivityHolder activity;
    public final int type;

    public AdCallback(ActivityHolder activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    @Override
    public void o() {
        String str;
        String str2;
        switch (this.type) {
            case 0:
                str = "MainActivity";
                str2 = "Ad Dismissed";
                Log.d(str, str2);
                // Both o and p clear the static AdManager.interstitialAd for type 0.
                AdManager.interstitialAd = null;
                return;
            default:
                ((SplashActivity) this.activity).interstitialAd = null;
                SplashActivity.nativeAdLoaded = false;
                // Exceptions from launchNextScreen are swallowed, so none escapes this callback.
                try {
                    ((SplashActivity) this.activity).launchNextScreen();
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
                return;
        }
    }

    @Override
    public void p(b_2 error) {
        String str;
        String str2;
        switch (this.type) {
            case 0:
                str = "MainActivity";
                str2 = "Ad Failed to Show: " + (String) error.d;
                Log.e(str, str2);
                AdManager.interstitialAd = null;
                return;
            default:
                String adUnitId = SplashActivity.interstitialAdUnitId;
                try {
                    ((SplashActivity) this.activity).launchNextScreen();
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
                return;
        }
    }

    @Override
    public void r() {
        switch (this.type) {
            // Only type 1 reacts here. It sets nativeAdLoaded to true, which o resets to false.
            case 1:
                SplashActivity.nativeAdLoaded = true;
                return;
            default:
                return;
        }
    }
}
