// Stand-in for the Google Mobile Ads MobileAds entry point. Initialisation completes at once.
package com.google.android.gms.ads;

import android.content.Context;

import ads.InitCompleteListener;

/** Ads SDK entry point. */
public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, InitCompleteListener listener) {
        listener.onInitializationComplete(null);
    }
}
