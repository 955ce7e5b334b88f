package app.ui;

import android.app.Activity;
import android.content.SharedPreferences;

import aderror.AdError;
import ads.AdManager;
import fullscreen.FullScreenCallback;

/**
 * Full-screen callback of the interstitial that PermissionActivity shows: once the ad is gone
 * (dismissed or failed to show) the slot is cleared and "isAdShown" is stored for the splash.
 */
public final class InterstitialDismissListener extends FullScreenCallback {

    public final Activity activity;
    public final SharedPreferences preferences;

    public InterstitialDismissListener(Activity activity, SharedPreferences preferences) {
        this.activity = activity;
        this.preferences = preferences;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdManager.interstitialAd = null;
        preferences.edit().putBoolean("isAdShown", true).apply();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        onAdDismissedFullScreenContent();
    }
}
