package callbacks;

import com.google.android.gms.ads.nativead.NativeAd;
import com.lorlator.auto.wifi.connect.manager.common.SplashActivity;

import app.callbacks.ResultCallback;
import nativeads.NativeAdListener;
import services.ErrorResult;

/**
 * The splash's main native-ad listener (it stores the ad for later screens) and its consent-update
 * failure listener (the error is ignored).
 */
public final class AdLoadCallback implements NativeAdListener, ResultCallback {

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        SplashActivity.nativeAd = nativeAd;
    }

    @Override
    public void onResult(ErrorResult error) {
    }
}
