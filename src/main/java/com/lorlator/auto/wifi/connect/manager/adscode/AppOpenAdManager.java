package com.lorlator.auto.wifi.connect.manager.adscode;

import android.app.Activity;

import com.google.android.gms.internal.ads.ie;
import com.lorlator.auto.wifi.connect.manager.common.SplashActivity;

import java.util.Date;

import adload.AdLoadCallback;
import request.AdRequest;
import request.AdRequestBuilder;

/** Keeps the app-open ad that CoreApplication shows when the app comes to the foreground. */
public class AppOpenAdManager {
    public ie appOpenAd;
    public boolean isShowingAd;
    public long loadTime;

    /** Loads an app-open ad for SplashActivity.openAdUnitId; a loaded ad is kept with its load time. */
    public void loadAd(Activity activity) {
        ie.a(activity, SplashActivity.openAdUnitId, new AdRequest(new AdRequestBuilder()), new AdLoadCallback() {
            @Override
            public void onAdLoaded(Object ad) {
                appOpenAd = (ie) ad;
                loadTime = new Date().getTime();
            }
        });
    }
}
