/*
 * Full-screen callback for the app-open ad. On dismissal, or on a failed show that is routed to
 * the same handler, it clears the manager's ad and showing flag and then reports completion to the
 * listener.
 */
package com.lorlator.auto.wifi.connect.manager.adscode;

import android.app.Activity;

import aderror.AdError;
import app.measurement.runtime.TaggedCallback;
import fullscreen.FullScreenCallback;

/** When the app-open ad is dismissed or fails to show, the manager drops it and reports completion. */
public class AdShowCallback extends FullScreenCallback {
    public final AppOpenAdManager manager;
    public final TaggedCallback listener;
    public final Activity activity;

    public AdShowCallback(AppOpenAdManager manager, TaggedCallback listener, Activity activity) {
        this.manager = manager;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Both manager fields are reset before the listener runs, so onShowAdComplete already sees
        // a manager holding no ad and not showing one.
        manager.appOpenAd = null;
        manager.isShowingAd = false;
        listener.onShowAdComplete();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        onAdDismissedFullScreenContent();
    }
}
