// Stand-in for the Google Mobile Ads NativeAd (also com.google.android.gms.internal.ads.wq).
package com.google.android.gms.ads.nativead;

/** A native ad. The stand-in never loads one; a test may create one. */
public class NativeAd {
}
