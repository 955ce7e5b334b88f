/*
 * Application entry point that initializes the ad SDK and other startup code, tracks the most
 * recently started activity, and shows an app-open ad whenever the process returns to the
 * foreground. It registers itself both for activity callbacks, which update currentActivity, and
 * as a process lifecycle observer, which drives onMoveToForeground. A cached ad is shown only
 * while it is fresh; otherwise a new one is loaded when SplashActivity.showAds allows it. On the
 * first launch, default schedule values are written to Settings, guarded by a flag so they are
 * written only once.
 */
package com.lorlator.auto.wifi.connect;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.ie;
import com.lorlator.auto.wifi.connect.manager.common.SplashActivity;

import com.lorlator.auto.wifi.connect.manager.adscode.AdShowCallback;
import com.lorlator.auto.wifi.connect.manager.adscode.AppOpenAdManager;
import ads.InitCompleteListener;

import java.util.Date;

import k7.AppInitializer;

import app.measurement.runtime.TaggedCallback;

import prefs.Settings;

public class CoreApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Set in onCreate so other code can reach the application object.
     */
    public static CoreApplication instance;

    public AppOpenAdManager appOpenAdManager;

    /**
     * Activity that the app-open ad is shown on or loaded for.
     */
    public Activity currentActivity;

    public Settings preferences;

    public final void attachBase(Context context) {
        // The base context must be attached before MultiDex.install runs against this
        // application.
        super.attachBaseContext(context);
        MultiDex.install(this);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // While an ad is showing, the activity recorded earlier is kept, so activities started
        // during the ad do not replace it.
        if (!this.appOpenAdManager.isShowingAd) {
            this.currentActivity = activity;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override // android.app.Application
    public final void onCreate() {
        super.onCreate();
        instance = this;
        getApplicationContext();
        AppInitializer.initialize(this);
        // Activity callbacks keep currentActivity up to date, and the lifecycle observer on the
        // next line triggers onMoveToForeground.
        registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        MobileAds.initialize(this, new InitCompleteListener());
        // The manager starts with no cached ad, not showing, and a load time of 0, so the first
        // foreground event loads an ad instead of showing one.
        AppOpenAdManager appOpenAdManager = new AppOpenAdManager();
        appOpenAdManager.appOpenAd = null;
        appOpenAdManager.isShowingAd = false;
        appOpenAdManager.loadTime = 0L;
        this.appOpenAdManager = appOpenAdManager;
        this.preferences = new Settings(this, 23);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Once the flag is true the defaults are left alone, so user changes survive restarts.
        if (this.preferences.getBoolean("IS_INIT_FIRST_RUN")) {
            return;
        }
        // Settings.putInt takes the value first and the key second: 23 and 0 for the off time, 6
        // and 0 for the on time, and 10 for TIME_SCREEN_OFF.
        this.preferences.putInt(23, "HOUR_OFF");
        this.preferences.putInt(0, "MINUTE_OFF");
        this.preferences.putInt(6, "HOUR_ON");
        this.preferences.putInt(0, "MINUTE_ON");
        this.preferences.putInt(10, "TIME_SCREEN_OFF");
        this.preferences.putBoolean("IS_INIT_FIRST_RUN", true);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        AppOpenAdManager appOpenAdManager = this.appOpenAdManager;
        Activity activity = this.currentActivity;
        TaggedCallback callback = new TaggedCallback(14, appOpenAdManager);
        // Does nothing while an ad is on screen, so one ad cannot be stacked on another.
        if (appOpenAdManager.isShowingAd) {
            return;
        }
        // A cached ad is only shown while it is younger than four hours; otherwise a new one is loaded
        if (!(appOpenAdManager.appOpenAd != null && new Date().getTime() - appOpenAdManager.loadTime < 14400000)) {
            if (SplashActivity.showAds) {
                appOpenAdManager.loadAd(activity);
                return;
            }
            return;
        }
        ie appOpenAd = appOpenAdManager.appOpenAd;
        AdShowCallback fullScreenContentCallback = new AdShowCallback(appOpenAdManager, callback, activity);
        // The show callback is attached and isShowingAd is set before the ad is handed the
        // activity, so lifecycle events fired during display see it as showing.
        appOpenAd.b.C = fullScreenContentCallback;
        appOpenAdManager.isShowingAd = true;
        appOpenAd.b(activity);
    }

    @Override // android.content.ContextWrapper
    public final void attachBaseContext(Context context) {
        // attachBase makes the super call before its own MultiDex.install, and MultiDex.install
        // then runs once more here.
        attachBase(context);
        MultiDex.install(this);
    }
}
