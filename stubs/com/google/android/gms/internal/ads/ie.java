// Stand-in for the Google Mobile Ads app-open ad (obfuscated name ie; also appopen.LoadedAd).
package com.google.android.gms.internal.ads;

import android.app.Activity;

import fullscreen.CallbackSlot;

/** App-open ad. Never loaded by the stand-in; a test may create one, and b(activity) shows it. */
public class ie {
    public final CallbackSlot b = new CallbackSlot();

    public void b(Activity activity) {
        b.showAndDismiss();
    }
}
