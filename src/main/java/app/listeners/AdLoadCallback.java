/*
 * Handles the result of an interstitial ad load for six different screens, chosen by an int type.
 * startAdWait shows a blocking progress dialog, starts the load with a new callback and posts the
 * caller's timeout. The loaded or failed callback then casts the activity to the matching screen
 * class and writes into that screen's adLoader, progress dialog and handler fields. On success the
 * ad is shown at once; on failure the screen's pending handler work is replaced by an
 * ActivityTimeoutTask with a per-screen code, posted 8 seconds later.
 */
package app.listeners;

import com.lorlator.auto.wifi.connect.manager.common.RouterInfoActivity;
import com.lorlator.auto.wifi.connect.manager.common.WifiInformationMainActivity;
import com.lorlator.auto.wifi.connect.manager.qr_scanner.MainActivity;
import com.lorlator.auto.wifi.connect.manager.wifiAutos.WifiAutoActivity;
import com.lorlator.auto.wifi.connect.manager.wifiList.WifiListActivity;
import com.lorlator.auto.wifi.connect.manager.wifiStrenghth.WifiStrengthMainActivity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.lorlator.auto.wifi.connect.R;
import com.lorlator.auto.wifi.connect.manager.common.SplashActivity;

import adsapi.AdLoadError;
import ads.AdLoader;
import request.AdRequest;
import request.AdRequestBuilder;
import timeouts.ActivityTimeoutTask;

/**
 * type selects both the activity class to cast to and the ActivityTimeoutTask code: 0
 * RouterInfoActivity (7), 1 WifiInformationMainActivity (10), 2 MainActivity (11), 3
 * WifiAutoActivity (12), 4 WifiListActivity (13), any other value WifiStrengthMainActivity (14).
 */
public final class AdLoadCallback extends adload.AdLoadCallback {

    // Selects which activity this callback serves
    public final int type;
    public final AppCompatActivity activity;

    public AdLoadCallback(AppCompatActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    /**
     * Starts a screen's ad wait as WifiAutoActivity does: shows the non-cancelable progress
     * dialog, loads the interstitial for this type and posts the timeout 8 seconds later.
     */
    public static Dialog startAdWait(AppCompatActivity activity, int type, Handler handler, Runnable timeout) {
        // The dialog cannot be dismissed by the user, so it stays up until one of the callbacks
        // below cancels it or the timeout runnable handles it.
        Dialog progressDialog = new Dialog(activity);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setCancelable(false);
        progressDialog.setContentView(R.layout.ad_progress_dialog);
        // The load is started before the dialog is shown, and the callback built here carries the
        // same activity and type, so the result reaches the screen that started the wait.
        AdLoader.load(activity, SplashActivity.appId, new AdRequest(new AdRequestBuilder()), new AdLoadCallback(activity, type));
        progressDialog.show();
        // The caller gets the dialog back and must store it in the field this callback later
        // cancels (progressDialog, or mProgressDialog for type 2).
        handler.postDelayed(timeout, 8000L);
        return progressDialog;
    }

    /**
     * The loaded ad is first saved on the screen, then read back from that field; a null argument
     * therefore falls into the else branch and follows the same path as a failed load.
     */
    public final void onAdLoaded(AdLoader interstitialAd) {

        switch (type) {

            case 0:

                RouterInfoActivity binding = (RouterInfoActivity) activity;
                binding.adLoader = interstitialAd;
                // The progress dialog is dismissed before show is called so the interstitial does
                // not appear behind it.
                binding.progressDialog.cancel();
                AdLoader mInterstitialAd = binding.adLoader;
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(binding);
                } else {
                    binding.progressDialog.cancel();
                    // removeCallbacksAndMessages(null) drops every pending runnable on the
                    // screen's handler, including any timeout posted by startAdWait on that
                    // handler, so exactly one timeout task remains.
                    binding.handler.removeCallbacksAndMessages(null);
                    // Example for type 0: a null ad cancels the dialog, clears the handler and
                    // posts ActivityTimeoutTask(7, binding) to run 8000 ms later.
                    binding.handler.postDelayed(new ActivityTimeoutTask(7, binding), 8000L);
                }

            break;
            case 1:

                WifiInformationMainActivity binding1 = (WifiInformationMainActivity) activity;
                binding1.adLoader = interstitialAd;
                binding1.progressDialog.cancel();
                AdLoader adLoader1 = binding1.adLoader;
                if (adLoader1 != null) {
                    adLoader1.show(binding1);
                } else {
                    binding1.progressDialog.cancel();
                    binding1.handler.removeCallbacksAndMessages(null);
                    binding1.handler.postDelayed(new ActivityTimeoutTask(10, binding1), 8000L);
                }

            break;
            case 2:

                // Type 2 differs from the other cases only in that its dialog field is named
                // mProgressDialog.
                MainActivity binding2 = (MainActivity) activity;
                binding2.adLoader = interstitialAd;
                binding2.mProgressDialog.cancel();
                AdLoader adLoader2 = binding2.adLoader;
                if (adLoader2 != null) {
                    adLoader2.show(binding2);
                } else {
                    binding2.mProgressDialog.cancel();
                    binding2.handler.removeCallbacksAndMessages(null);
                    binding2.handler.postDelayed(new ActivityTimeoutTask(11, binding2), 8000L);
                }

            break;
            case 3:

                WifiAutoActivity binding3 = (WifiAutoActivity) activity;
                binding3.adLoader = interstitialAd;
                binding3.progressDialog.cancel();
                AdLoader adLoader3 = binding3.adLoader;
                if (adLoader3 != null) {
                    adLoader3.show(binding3);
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
                AdLoader adLoader4 = binding4.adLoader;
                if (adLoader4 != null) {
                    adLoader4.show(binding4);
                } else {
                    binding4.progressDialog.cancel();
                    binding4.handler.removeCallbacksAndMessages(null);
                    binding4.handler.postDelayed(new ActivityTimeoutTask(13, binding4), 8000L);
                }

            break;
            default:

                // Any type outside 0 to 4 lands here, so the activity must then be a
                // WifiStrengthMainActivity or the cast throws.
                WifiStrengthMainActivity binding5 = (WifiStrengthMainActivity) activity;
                binding5.adLoader = interstitialAd;
                binding5.progressDialog.cancel();
                AdLoader mInterstitialAd5 = binding5.adLoader;
                if (mInterstitialAd5 != null) {
                    mInterstitialAd5.show(binding5);
                } else {
                    binding5.progressDialog.cancel();
                    binding5.handler.removeCallbacksAndMessages(null);
                    binding5.handler.postDelayed(new ActivityTimeoutTask(14, binding5), 8000L);
                }

        }
    }

    @Override
    public final void onAdFailedToLoad(AdLoadError loadAdError) {

        switch (type) {

            case 0:

                RouterInfoActivity binding = (RouterInfoActivity) activity;
                // Clearing adLoader stops the screen from showing an ad stored by an earlier
                // successful load.
                binding.adLoader = null;
                binding.progressDialog.cancel();
                // Clearing the handler first means an earlier timeout cannot fire alongside the
                // new one.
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
                binding2.mProgressDialog.cancel();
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
     * Generic entry point. It throws ClassCastException if the loaded object is not an
     * AdLoader.
     */
    @Override
    public final void onAdLoaded(Object loadedAd) {
        // Routes the untyped callback to the typed overload above, so both entry points behave the
        // same way.
        onAdLoaded((AdLoader) loadedAd);
    }
}
