/*
 * Receives the outcome of an ad load started while a dialog is open, and cancels that dialog in
 * every case. On success, the loaded ad is stored in AdManager.interstitialAd and shown on the
 * activity before the dialog closes. On failure, the stored ad is cleared. The index is kept, but
 * every branch does the same thing, so behaviour does not depend on it.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;

import com.google.android.gms.internal.ads.st;

import adload.AdLoadCallback;
import admanager.AdManager;
import adsapi.AdLoadError;

public final class ConsentDialogCallback extends AdLoadCallback {
    public final int index;
    public final Dialog dialog;
    public final Activity activity;

    public ConsentDialogCallback(Dialog dialog, Activity activity, int i) {
        this.index = i;
        this.dialog = dialog;
        this.activity = activity;
    }

    /**
     * The ad is shown before the dialog is cancelled, so the dialog stays up until
     * showInterstitial returns.
     */
    public final void onChoiceMade(st ad) {
        int i = this.index;
        Dialog dialog = this.dialog;
        Activity activity = this.activity;
        switch (i) {
            case 0:
                AdManager.interstitialAd = ad;
                AdManager.showInterstitial(activity);
                dialog.cancel();
                break;
            case 1:
                AdManager.interstitialAd = ad;
                AdManager.showInterstitial(activity);
                dialog.cancel();
                break;
            default:
                AdManager.interstitialAd = ad;
                AdManager.showInterstitial(activity);
                dialog.cancel();
                break;
        }
    }

    @Override
    public final void onAdFailedToLoad(AdLoadError error) {
        int i = this.index;
        Dialog dialog = this.dialog;
        switch (i) {
            case 0:
                AdManager.interstitialAd = null;
                dialog.cancel();
                break;
            case 1:
                AdManager.interstitialAd = null;
                dialog.cancel();
                break;
            default:
                AdManager.interstitialAd = null;
                dialog.cancel();
                break;
        }
    }

    @Override
    public final void onAdLoaded(Object obj) {
        switch (this.index) {
            case 0:
                onChoiceMade((st) obj);
                break;
            case 1:
                onChoiceMade((st) obj);
                break;
            default:
                onChoiceMade((st) obj);
                break;
        }
    }
}
