// Stand-in for the Google Mobile Ads app-open ad (obfuscated name ie; also appopen.LoadedAd).
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adload.AdLoadCallback;
import adsapi.AdLoadError;
import fullscreen.CallbackSlot;
import request.AdRequest;

/**
 * App-open ad. a() (load) posts a no-fill failure on the main looper, or the ad a test placed in
 * {@link #placed}; b(activity) shows it.
 */
public class ie {
    public static ie placed;
    public final CallbackSlot b = new CallbackSlot();

    public static void a(Context context, String unitId, AdRequest request, AdLoadCallback callback) {
        ie ad = placed;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ad != null) {
                callback.onAdLoaded(ad);
            } else {
                callback.onAdFailedToLoad(new AdLoadError("No fill."));
            }
        });
    }

    public void b(Activity activity) {
        b.showAndDismiss();
    }
}
