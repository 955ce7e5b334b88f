// Stand-in for the Google Mobile Ads NativeAd.OnNativeAdLoadedListener.
package nativeads;

import com.google.android.gms.ads.nativead.NativeAd;

/** Receives a loaded native ad. */
public interface NativeAdListener {
    void onNativeAdLoaded(NativeAd nativeAd);
}
