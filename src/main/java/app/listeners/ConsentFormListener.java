/*
 * Serves as the SplashActivity's listener for several steps of the consent and ad flow. A
 * consent-info update success makes the activity load its form. The loaded form arrives in
 * onResponse, which displays it in a full-screen dialog only while the stored consent status is 2.
 * Each path that ends the form step, whether an error or a dismissal listener, goes through a
 * ConsentCompletion. A native ad delivered here is kept in a static field on SplashActivity.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.nativead.NativeAd;
import com.lorlator.auto.wifi.connect.manager.common.SplashActivity;

import app.callbacks.ResponseCallback;
import app.callbacks.ResultCallback;
import consent.BridgeTask;
import consent.ConsentDialogForm;
import consent.ConsentError;
import consent.ConsentInfo;
import consent.ConsentWebView;
import consent.FormLifecycleCallbacks;
import consent.MainThread;
import consent.UpdateSuccessListener;
import consent.WebViewBridge;
import nativeads.NativeAdListener;
import services.ErrorResult;
import windows.WindowHelper;

import java.util.Objects;

public final class ConsentFormListener implements NativeAdListener, ResponseCallback, ResultCallback, UpdateSuccessListener {

    public final SplashActivity activity;

    public ConsentFormListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // The ad is stored in a static field, so it outlives this listener and this activity
        // instance.
        SplashActivity.secondNativeAd = nativeAd;
    }

    @Override
    public void onResponse(ConsentDialogForm consentForm) {

        ConsentInfo consentInformation = activity.consentInformation;
        boolean initialized;
        synchronized (consentInformation.lock) {
            initialized = consentInformation.initialized;
        }

        // Status 2: consent is still required, so show the form
        if (initialized && consentInformation.store.preferences.getInt("consent_status", 0) == 2) {
            ConsentCompletion completionHandler = new ConsentCompletion(this);

            Handler mainHandler = MainThread.handler;
            // The dialog and WebView work below must run on the UI thread, so any other thread
            // causes an exception.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new IllegalStateException("Method must be call on main thread.");
            }

            // showCalled turns true on the first call only; a second call builds a ConsentError,
            // discards its result and goes straight to completion.
            if (!consentForm.showCalled.compareAndSet(false, true)) {
                new ConsentError(3,
                        consentForm.privacyOptions ? "Privacy options form is being loading. Please try again later."
                                : "ConsentForm#show can only be invoked once.").toError();
                completionHandler.complete();
            } else {
                ConsentWebView webView = consentForm.webView;
                WebViewBridge bridge = webView.bridge;
                Objects.requireNonNull(bridge);
                // The bridge task is posted to the WebView's handler, so it runs later on that
                // handler's thread, not before the dialog is built.
                BridgeTask task = new BridgeTask(bridge, 0);
                webView.handler.post(task);
                FormLifecycleCallbacks callbacks = new FormLifecycleCallbacks(consentForm, activity);
                // The callbacks are registered on the Application and kept in lifecycleCallbacks,
                // so they can be found again through the form.
                consentForm.application.registerActivityLifecycleCallbacks(callbacks);
                consentForm.lifecycleCallbacks.set(callbacks);
                consentForm.activityRef.activity = activity;

                // The translucent, title-less theme plus the MATCH_PARENT layout below make the
                // form cover the whole screen over the splash UI.
                Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
                dialog.setContentView(consentForm.webView);
                dialog.setCancelable(false);

                Window window = dialog.getWindow();
                if (window == null) {
                    // Without a window the dialog cannot be shown, so an error is built and the
                    // flow continues through completion instead.
                    new ConsentError(3, "Activity with null windows is passed in.").toError();
                    completionHandler.complete();
                } else {
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
                    // Passing false lets the form's content draw behind the system bars instead of
                    // being inset by them.
                    WindowHelper.setDecorFits(window, false);
                    // The completion handler is stored before show, so it is already in place by
                    // the time the dialog can be dismissed.
                    consentForm.dismissListener.set(completionHandler);
                    dialog.show();
                    consentForm.dialog = dialog;
                    // The presented event goes to the WebView only after the dialog is shown and
                    // saved on the form.
                    consentForm.webView.dispatchEvent("UMP_messagePresented", "");
                }
            }
        }
    }

    /**
     * The consent information is up to date: load the consent form.
     */
    @Override
    public void onConsentInfoUpdateSuccess() {
        activity.loadConsentForm();
    }

    @Override
    public void onResult(ErrorResult formError) {
    }
}
