/*
 * Receives the outcome of a splash ad load and records it in one of two AdManager slots chosen by
 * index: 0 uses splashAd, any other value uses secondarySplashAd. A successful load stores the ad
 * in that slot and a failure sets it to null. Each outcome is logged under the SplashActivity tag,
 * so the slot holds the latest result for that index.
 */
package app.ui;

import android.util.Log;

import adload.AdLoadCallback;
import admanager.AdManager;
import adsapi.AdLoadError;
import com.google.android.gms.internal.ads.ie;

public final class SplashAdLoadListener extends AdLoadCallback {
    public final int index;

    public SplashAdLoadListener(int i) {
        this.index = i;
    }

    @Override
    public final void onAdFailedToLoad(AdLoadError error) {
        int i = this.index;
        // error.message is cast to String, so a non-String message throws ClassCastException; a
        // null message simply prints as "null" in the log.
        String message = (String) error.message;
        switch (i) {
            case 0:
                Log.e("SplashActivity", "Ad Failed to Load: " + message);
                AdManager.splashAd = null;
                break;
            default:
                Log.e("SplashActivity", "Ad Failed to Load: " + message);
                AdManager.secondarySplashAd = null;
                break;
        }
    }

    @Override
    public final void onAdLoaded(Object obj) {
        int i = this.index;
        ie loadedAd = (ie) obj;
        // The outer and inner switches test the same index, so index 0 reaches the splashAd
        // assignment and every other value reaches secondarySplashAd; for example, index 1 stores
        // the ad in secondarySplashAd.
        switch (i) {
            case 0:
                switch (i) {
                    case 0:
                        AdManager.splashAd = loadedAd;
                        Log.d("SplashActivity", "Ad Loaded Successfully");
                        break;
                    default:
                        AdManager.secondarySplashAd = loadedAd;
                        Log.d("SplashActivity", "Ad Loaded Successfully");
                        break;
                }
                break;
            default:
                switch (i) {
                    case 0:
                        AdManager.splashAd = loadedAd;
                        Log.d("SplashActivity", "Ad Loaded Successfully");
                        break;
                    default:
                        AdManager.secondarySplashAd = loadedAd;
                        Log.d("SplashActivity", "Ad Loaded Successfully");
                        break;
                }
                break;
        }
    }
}
