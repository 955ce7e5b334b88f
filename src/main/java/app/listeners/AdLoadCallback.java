package app.listeners;

import com.lorlator.auto.wifi.connect.manager.common.RouterInfoActivity;
import com.lorlator.auto.wifi.connect.manager.common.WifiInformationMainActivity;
import com.lorlator.auto.wifi.connect.manager.qr_scanner.MainActivity;
import com.lorlator.auto.wifi.connect.manager.wifiAutos.WifiAutoActivity;
import com.lorlator.auto.wifi.connect.manager.wifiList.WifiListActivity;
import com.lorlator.auto.wifi.connect.manager.wifiStrenghth.WifiStrengthMainActivity;

import aderrors.AdLoadError;
import adloading.AdLoadHandler;
import base.ActivityHolder;
import interstitial.FullScreenAd;
import timeouts.ActivityTimeoutTask;

/**
 * One callback shared by six screens. type selects the cast: 0 RouterInfo, 1 WifiInformationMain,
 * 2 the QR scanner MainActivity, 3 WifiAuto, 4 WifiList, anything else WifiStrengthMain. A type
 * that does not match the holder throws ClassCastException.
 */
public final class AdLoadCallback extends AdLoadHandler {

    // Selects which activity this callback serves
    public final int type;
    public final ActivityHolder activity;

    public AdLoadCallback(ActivityHolder activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    /**
     * Stores the ad on the activity, closes its progress dialog, then shows the ad if there is
     * one.
     */
    public final void onAdLoaded(FullScreenAd interstitialAd) {

        switch (type) {

            case 0:

                RouterInfoActivity binding = (RouterInfoActivity) activity;
                binding.adLoader = interstitialAd;
                binding.progressDialog.cancel();
                FullScreenAd mInterstitialAd = binding.adLoader;
                // A null ad is handled like a load failure, with the same fallback timeout.
                if (mInterstitialAd != null) {
                    mInterstitialAd.showAd(binding);
                } else {
                    binding.progressDialog.cancel();
                    // Clears every pending callback on the handler, so only one fallback task is
                    // ever queued.
                    binding.handler.removeCallbacksAndMessages(null);
                    // The fallback task runs after 8000 ms, i.e. 8 seconds. Each screen passes its
                    // own task code.
                    binding.handler.postDelayed(new ActivityTimeoutTask(7, binding), 8000L);
                }

            break;
            case 1:

                WifiInformationMainActivity binding1 = (WifiInformationMainActivity) activity;
                binding1.adLoader = interstitialAd;
                binding1.progressDialog.cancel();
                FullScreenAd adLoader1 = binding1.adLoader;
                if (adLoader1 != null) {
                    adLoader1.showAd(binding1);
                } else {
                    binding1.progressDialog.cancel();
                    binding1.handler.removeCallbacksAndMessages(null);
                    binding1.handler.postDelayed(new ActivityTimeoutTask(10, binding1), 8000L);
                }

            break;
            case 2:

                MainActivity binding2 = (MainActivity) activity;
                binding2.adLoader = interstitialAd;
                binding2.progressDialog.cancel();
                FullScreenAd adLoader2 = binding2.adLoader;
                if (adLoader2 != null) {
                    adLoader2.showAd(binding2);
                } else {
                    binding2.progressDialog.cancel();
                    binding2.handler.removeCallbacksAndMessages(null);
                    binding2.handler.postDelayed(new ActivityTimeoutTask(11, binding2), 8000L);
                }

            break;
            case 3:

                WifiAutoActivity binding3 = (WifiAutoActivity) activity;
                binding3.adLoader = interstitialAd;
                binding3.progressDialog.cancel();
                FullScreenAd adLoader3 = binding3.adLoader;
                if (adLoader3 != null) {
                    adLoader3.showAd(binding3);
                } else {
                    binding3.progressDialog.cancel();
                    binding3.handler.removeCallbacksAndMessages(null);
                    binding3.handler.postDelayed(new ActivityTimeoutTask(12, binding3), 8000L);
                }

            break;
            case 4:

                WifiListActivity binding4 = (WifiListActivity) activity;
                binding4.adLoader = interstitialAd;
                binding4.progressDialog.cancel();
                FullScreenAd adLoader4 = binding4.adLoader;
                if (adLoader4 != null) {
                    adLoader4.showAd(binding4);
                } else {
                    binding4.progressDialog.cancel();
                    binding4.handler.removeCallbacksAndMessages(null);
                    binding4.handler.postDelayed(new ActivityTimeoutTask(13, binding4), 8000L);
                }

            break;
            default:

                WifiStrengthMainActivity binding5 = (WifiStrengthMainActivity) activity;
                binding5.adLoader = interstitialAd;
                binding5.progressDialog.cancel();
                FullScreenAd mInterstitialAd5 = binding5.adLoader;
                if (mInterstitialAd5 != null) {
                    mInterstitialAd5.showAd(binding5);
                } else {
                    binding5.progressDialog.cancel();
                    binding5.handler.removeCallbacksAndMessages(null);
                    binding5.handler.postDelayed(new ActivityTimeoutTask(14, binding5), 8000L);
                }

        }
    }

    /**
     * On failure, the mirror of onAdLoaded for each screen type.
     */
    @Override
    public final void onAdFailedToLoad(AdLoadError loadAdError) {

        switch (type) {

            case 0:

                RouterInfoActivity binding = (RouterInfoActivity) activity;
                // Clears any previously stored ad so later code on the activity sees no ad.
                binding.adLoader = null;
                binding.progressDialog.cancel();
                // Same cancel-then-post pattern as the success path: one fallback, 8 seconds
                // later.
                binding.handler.removeCallbacksAndMessages(null);
                binding.handler.postDelayed(new ActivityTimeoutTask(7, binding), 8000L);

            break;
            case 1:

                WifiInformationMainActivity binding1 = (WifiInformationMainActivity) activity;
                binding1.adLoader = null;
                binding1.progressDialog.cancel();
                binding1.handler.removeCallbacksAndMessages(null);
                binding1.handler.postDelayed(new ActivityTimeoutTask(10, binding1), 8000L);

            break;
            case 2:

                MainActivity binding2 = (MainActivity) activity;
                binding2.adLoader = null;
                binding2.progressDialog.cancel();
                binding2.handler.removeCallbacksAndMessages(null);
                binding2.handler.postDelayed(new ActivityTimeoutTask(11, binding2), 8000L);

            break;
            case 3:

                WifiAutoActivity binding3 = (WifiAutoActivity) activity;
                binding3.adLoader = null;
                binding3.progressDialog.cancel();
                binding3.handler.removeCallbacksAndMessages(null);
                binding3.handler.postDelayed(new ActivityTimeoutTask(12, binding3), 8000L);

            break;
            case 4:

                WifiListActivity binding4 = (WifiListActivity) activity;
                binding4.adLoader = null;
                binding4.progressDialog.cancel();
                binding4.handler.removeCallbacksAndMessages(null);
                binding4.handler.postDelayed(new ActivityTimeoutTask(13, binding4), 8000L);

            break;
            default:

                WifiStrengthMainActivity binding5 = (WifiStrengthMainActivity) activity;
                binding5.adLoader = null;
                binding5.progressDialog.cancel();
                binding5.handler.removeCallbacksAndMessages(null);
                binding5.handler.postDelayed(new ActivityTimeoutTask(14, binding5), 8000L);
        }
    }

    /**
     * Generic entry point. It throws ClassCastException if the loaded object is not a
     * FullScreenAd.
     */
    @Override
    public final void onLoaded(Object loadedAd) {
        onAdLoaded((FullScreenAd) loadedAd);
    }
}
