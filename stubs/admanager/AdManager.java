// Stand-in slots for loaded Google Mobile Ads full-screen ads (rewarded st, app-open ie; also helpers.AdCache).
package admanager;

import android.app.Activity;

import com.google.android.gms.internal.ads.ie;
import com.google.android.gms.internal.ads.st;

/** Static ad slots. Under the stand-in only a test fills them. */
public final class AdManager {
    public static st interstitialAd;
    public static boolean navigateAfterAd = true;
    public static ie splashAd;
    public static ie secondarySplashAd;

    private AdManager() {
    }

    /** Shows the stored rewarded ad, if any. */
    public static void showInterstitial(Activity activity) {
        if (interstitialAd != null) {
            interstitialAd.b(activity, null);
        }
    }
}
