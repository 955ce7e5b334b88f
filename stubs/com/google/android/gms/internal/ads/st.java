// Stand-in for the Google Mobile Ads rewarded interstitial ad (obfuscated name st). No ad is served.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adload.AdLoadCallback;
import adshow.AdShowCallback;
import adsapi.AdLoadError;
import fullscreen.CallbackSlot;
import request.AdRequest;

/**
 * Rewarded ad. a() (load) posts a no-fill failure on the main looper. An instance exists only when
 * a test places one in a slot; b() (show) then reports showed and dismissed to c.C on the main looper.
 */
public class st {
    public final CallbackSlot c = new CallbackSlot();

    public static void a(Context context, String unitId, AdRequest request, AdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(new AdLoadError("No fill.")));
    }

    public void b(Activity activity, AdShowCallback rewardListener) {
        new Handler(Looper.getMainLooper()).post(c::showAndDismiss);
    }
}
