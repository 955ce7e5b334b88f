// Stand-in for the Google Mobile Ads InterstitialAd (the app's p4.a_2, interstitial.FullScreenAd and
// AdStore slot type). No ad is served: a load reports no-fill at once.
package ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adload.AdLoadCallback;
import adsapi.AdLoadError;
import fullscreen.FullScreenCallback;
import request.AdRequest;

/**
 * Interstitial ad. load() posts a no-fill failure to the callback on the main looper; an instance
 * exists only when a test places one in a slot, and show() then reports showed and dismissed.
 */
public class AdLoader {

    public FullScreenCallback callback;

    public static void load(Context context, String unitId, AdRequest request, AdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(new AdLoadError("No fill.")));
    }

    public void setCallback(FullScreenCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (callback != null) {
            callback.onAdShowed();
            callback.onAdDismissedFullScreenContent();
        }
    }
}
