/*
 * Runs the splash screen: onCreate goes full screen, reads saved flags, starts the ads SDK and a
 * consent information update, then branches on the stored show_ads flag. With ads on it starts the
 * remote config fetches in fetchRemoteConfig; with ads off it posts an ActivityTimeoutTask for 8
 * seconds, which onDestroy cancels if the screen closes first. launchNextScreen opens
 * StartActivity once the intro has been seen and IntroActivity otherwise, then closes the splash.
 * The static fields hold ad unit IDs, loaded ads and the showAds flag, and other screens such as
 * StartActivity read them.
 */
package com.lorlator.auto.wifi.connect.manager.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import b8.a_2;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.ie;
import com.google.android.gms.internal.ads.ul;
import com.google.android.gms.internal.ads.vo;
import com.google.android.gms.internal.play_billing.o4_2;
import com.lorlator.auto.wifi.connect.R;

import app.ui.TaskCompleteListener;

import ads.AdHelper;
import ads.InitCompleteListener;

import app.listeners.ConsentFormListener;
import app.listeners.SplashDelayedTask;

import callbacks.AdLoadCallback;

import k.w_2;

import k4.g0_2;
import k4.s2_2;
import k4.t2_2;

import k7.AppInitializer;

import m0.e1_2;

import q5.a1_2;
import q5.c_2;
import q5.d_2;
import q5.p0_2;
import q5.q0_2;
import q5.q_2;
import q5.s0_2;
import q5.t_2;
import consent.ConsentError;
import consent.ConsentInfo;
import consent.MainThread;

import w8.RemoteConfigSettings;
import w8.b_2;
import w8.i_2;

import x8.h_2;
import timeouts.ActivityTimeoutTask;

import y2.f_2;

public class SplashActivity extends AppCompatActivity {

    /**
     * Assigned only in the ads-off branch of onCreate, so it stays null when ads are on.
     */
    public Handler handler;
    /**
     * Kept in a field so onDestroy can remove the same runnable from handler.
     */
    public ActivityTimeoutTask introRunnable;
    /**
     * Read from AppPrefs with a default of false, so a first run goes to IntroActivity.
     */
    public boolean isIntroShown;
    public boolean isAdShown;
    public SharedPreferences prefs;
    public boolean mbAlreadyDisplayed = false;
    public static String appId = "";
    public static String adUnitId = "";
    public static String Id = "";
    public static String interstitialAdUnitId = "";
    public static String nativeAdUnitId = "";
    public static String openAdUnitId = "";
    public static boolean isInterstitialLoaded = false;
    public static boolean nativeAdLoaded = false;
    public static NativeAd nativeAd;
    public AdHelper adHelper;
    public ConsentInfo consentInformation;
    public ie interstitialAd = null;

    public static b_2 remoteConfig;
    /**
     * Static so other screens can read it; onCreate overwrites it from ad_preferences, where a
     * missing key keeps it true.
     */
    public static boolean showAds = true;

    public static String title = "";
    public static String body = "";
    /**
     * Both native unit IDs start empty; loadSecondNativeAd and loadNativeAd treat an empty ID as
     * unset and defer instead of loading.
     */
    public static String SECOND_NATIVE_AD_UNIT_ID = "";
    public static String MAIN_NATIVE_AD_UNIT_ID = "";
    /**
     * StartActivity passes this to its banner and hides the banner area only when it is null.
     */
    public static String BANNER_AD_UNIT_ID = "";


    public static NativeAd secondNativeAd;
    public static String headline = "";
    public static String callToAction = "";
    public static String icon = "";

    /**
     * finish() closes the splash after the next screen starts, so going back from that screen does
     * not return here.
     */
    public final void launchNextScreen() {
        // Determine which screen to launch
        Intent nextIntent = isIntroShown ? new Intent(this, StartActivity.class) : new Intent(this, IntroActivity.class);

        startActivity(nextIntent);
        finish();
    }

    /**
     * Looks remoteConfig up again through AppInitializer, so AppInitializer.initialize must
     * already have run, as onCreate ensures.
     */
    public final void fetchRemoteConfig() {
        remoteConfig = ((i_2) AppInitializer.getInstance().get(i_2.class)).a();


        // The same value is the second settings field and the fallback when no
        // minimum_fetch_interval_in_seconds has been stored.
        long cacheExpiration = h_2.i;

        // Apply the fetch settings
        RemoteConfigSettings configSettings =
                new RemoteConfigSettings();
        configSettings.a = 0L;
        configSettings.b = cacheExpiration;
        o4_2.s(new f_2(remoteConfig, 2, configSettings), remoteConfig.b);
        // This first chain is passed 0L; the second chain below is passed the stored interval and
        // ends with a TaskCompleteListener that holds this activity.
        remoteConfig.e
                .a(0L)
                .j(s7.h_2.INSTANCE, new a_2(9));

        // Fetch again with the stored minimum fetch interval
        remoteConfig.e
                .a(remoteConfig.e.g.a.getLong("minimum_fetch_interval_in_seconds", cacheExpiration))
                .j(s7.h_2.INSTANCE, new a_2(10))
                .j(remoteConfig.b, new w8.a_2(remoteConfig))
                .k(new TaskCompleteListener(2, this));

        }


    /**
     * Success and failure both go to a new ConsentFormListener on this activity; the form loader
     * is looked up before the main-thread check runs.
     */
    public final void loadConsentForm() {
       ConsentFormListener onConsentFormLoadSuccessListener = new ConsentFormListener(this);
       ConsentFormListener onConsentFormLoadFailureListener = new ConsentFormListener(this);
        q5.m_2 formLoader = (q5.m_2) ((s0_2) c_2.g(this).f).a();
        Handler mainHandler = MainThread.handler;
        // Calling from any other thread throws before any form info is read.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be call on main thread.");
        }
        q5.n_2 formInfo = (q5.n_2) formLoader.b.get();
        // With no form info, a ConsentError with code 3 is built and neither listener is passed
        // anywhere.
        if (formInfo == null) {
            new ConsentError(3, "No available form can be built.").toError();
        } else {
            d_2 formComponent = (d_2) formLoader.a.a();
            c_2 dependencies = formComponent.a;
            s0_2 appProvider = (s0_2) dependencies.b;
            s0_2 formViewProvider = q0_2.b(new q5.h_2(appProvider, 1));
            d.a_2 formInfoProvider = new d.a_2(formInfo);
            p0_2 formProvider = new p0_2();
            s0_2 hostProvider = (s0_2) dependencies.h;
            s0_2 stateProvider = (s0_2) dependencies.i;
            s0_2 executorProvider = (s0_2) dependencies.c;
            t_2 presenterFactory = new t_2(appProvider, formViewProvider, hostProvider, stateProvider, formProvider, executorProvider);
            q_2 presenter = new q_2(formViewProvider, presenterFactory);
            s0_2 loaderDependency = (s0_2) dependencies.d;
            s0_2 loaderProvider = q0_2.b(new w_2(appProvider, loaderDependency, formViewProvider, executorProvider, formInfoProvider, presenter));
            // The form provider may only be bound once
            if (formProvider.C != null) {
                throw new IllegalStateException();
            }
            // The loader provider is assigned before formProvider.a() is called on the next line.
            formProvider.C = loaderProvider;
            ((q5.k_2) formProvider.a()).a(onConsentFormLoadSuccessListener, onConsentFormLoadFailureListener);
        }
    }

    /**
     * Order matters here: the window and layout are set first, AppInitializer.initialize runs
     * before any getInstance lookup, the consent update is queued, and only then does the showAds
     * branch choose between the remote config fetch and the timed task.
     */
    @SuppressLint("CommitPrefEdits")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Makes the status bar translucent so the splash layout can draw beneath it.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // Lays the content out behind the system bars and hides both the status and navigation
        // bars; the immersive flag keeps them hidden until the user swipes them back.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE);

        setContentView(R.layout.splashactivity);

        // Check if the intro has been shown before
        isIntroShown = getSharedPreferences("AppPrefs", MODE_PRIVATE).getBoolean("isIntroShown", false);

        // Check if the ad has been shown before
        isAdShown = getSharedPreferences("AppPrefs", MODE_PRIVATE).getBoolean("isAdShown", false);


        // Ads SDK start-up runs for every launch, even when showAds turns out to be false.
        MobileAds.initialize(this, new InitCompleteListener());

        SharedPreferences sharedPreferences = getSharedPreferences("ad_preferences", MODE_PRIVATE);
        showAds = sharedPreferences.getBoolean("show_ads", true);
        // AppInitializer.initialize(this) runs before AppInitializer.getInstance() is used on the next
        // line and inside fetchRemoteConfig.
        AppInitializer.initialize(this);
        // Set here and again at the start of fetchRemoteConfig.
        remoteConfig = ((i_2) AppInitializer.getInstance().get(i_2.class)).a();

                        // Request a consent information update
                        g7.b_2 result = new g7.b_2();
                        // The three fields are reset before the object is handed to the queued
                        // task along with this activity and both listeners.
                        result.a = false;
                        result.b = null;
                        result.c = null;
                        consentInformation = (ConsentInfo) ((s0_2) c_2.g(this).l).a();
                        ConsentFormListener consentUpdateSuccessListener = new ConsentFormListener(this);
                        AdLoadCallback consentUpdateFailureListener = new AdLoadCallback();
                        // The flag is set under consentInformation.lock before the update
                        // is queued, so the flag is already set when the task runs.
                        synchronized (consentInformation.lock) {
                            consentInformation.initialized = true;
                        }
                        a1_2 consentUpdater = consentInformation.updater;
                        // Runs on the updater's executor c, so onCreate continues without waiting
                        // for the consent result.
                        consentUpdater.c.execute(new e1_2(consentUpdater, this, result,
                                consentUpdateSuccessListener, consentUpdateFailureListener, 3, 0));


        SharedPreferences.Editor editor = getSharedPreferences("miled_apps", MODE_PRIVATE).edit();
        prefs = getSharedPreferences("pref_ads", MODE_PRIVATE);
        SharedPreferences.Editor editor2 = prefs.edit();
        int adsCount = prefs.getInt("ads_const", 0);


        // In this branch no timed task is posted and handler stays null; what follows depends on
        // the listener chained in fetchRemoteConfig.
        if (showAds) {
            fetchRemoteConfig();




        } else {
            introRunnable = new ActivityTimeoutTask(9, this);

            SharedPreferences.Editor editor1 = sharedPreferences.edit();
            // Written to the same ad_preferences file that holds show_ads; apply() saves in the
            // background.
            editor1.putBoolean("first_launch", false);
            editor1.apply();


            // The no-argument Handler binds to the current thread's looper, which is the main
            // thread inside onCreate.
            handler = new Handler();
            handler.postDelayed(introRunnable, 8000); // 8 seconds

        }



    }

    /**
     * With an empty ID it posts SplashDelayedTask mode 0 with the same activity after 2000 ms and
     * skips the null check. Otherwise a null activity throws, and the loader is built for the ID,
     * a ConsentFormListener is registered, and a default request is sent.
     */
    public final void loadSecondNativeAd(Activity activity) {
        if (SECOND_NATIVE_AD_UNIT_ID.equals("")) {
            new Handler().postDelayed(new SplashDelayedTask(this, activity, 0), 2000);
        } else {
            String str = SECOND_NATIVE_AD_UNIT_ID;
            if (activity != null) {
                k4.o_2 adsService = k4.q_2.f.b;
                vo adRequestParams = new vo();
                g0_2 createAdLoader = (g0_2) new k4.k_2(adsService, activity, str, adRequestParams).d(activity, false);

                ConsentFormListener nativeAdLoadSuccessListener = new ConsentFormListener(this);
                try {
                    // A failure here is only logged, and a loader is still built and requested
                    // without the listener.
                    createAdLoader.U3(new ul(1, nativeAdLoadSuccessListener));
                } catch (RemoteException e) {
                    o4.i_2.h("Failed to add google native ad listener", e);
                }
                d4.d_2 adLoader;
                // If building the loader throws, the fallback loader wraps a default t2_2, so the
                // request below still has a target.
                try {
                    adLoader = new d4.d_2(activity, createAdLoader.d());
                } catch (RemoteException e) {
                    o4.i_2.e("Failed to build AdLoader.", e);
                    t2_2 adLoaderDefault = new t2_2();
                    adLoader = new d4.d_2(activity, new s2_2(adLoaderDefault));
                }
                request.AdRequestBuilder builder = new request.AdRequestBuilder();
                // The request comes from a builder with nothing set on it.
                adLoader.a(new request.AdRequest(builder));
            } else {
                throw new NullPointerException("context cannot be null");
            }
        }
    }



    /**
     * Follows loadSecondNativeAd step for step, except that it uses MAIN_NATIVE_AD_UNIT_ID,
     * delayed-task mode 1 and an AdLoadCallback as the load listener.
     */
    public final void loadNativeAd(Activity activity) {
        if (MAIN_NATIVE_AD_UNIT_ID.equals("")) {
            new Handler().postDelayed(new SplashDelayedTask(this, activity, 1), 2000);
        } else {
            String str = MAIN_NATIVE_AD_UNIT_ID;
            if (activity != null) {
                k4.o_2 adsService = k4.q_2.f.b;
                vo adRequestParams = new vo();
                g0_2 createAdLoader = (g0_2) new k4.k_2(adsService, activity, str, adRequestParams).d(activity, false);
                AdLoadCallback nativeAdLoadSuccessListener = new AdLoadCallback();
                try {
                    createAdLoader.U3(new ul(1, nativeAdLoadSuccessListener));
                } catch (RemoteException e) {
                    o4.i_2.h("Failed to add google native ad listener", e);
                }
                d4.d_2 adLoader;
                try {
                    adLoader = new d4.d_2(activity, createAdLoader.d());
                } catch (RemoteException e) {
                    o4.i_2.e("Failed to build AdLoader.", e);
                    t2_2 adLoaderDefault = new t2_2();
                    adLoader = new d4.d_2(activity, new s2_2(adLoaderDefault));
                }
                request.AdRequestBuilder builder = new request.AdRequestBuilder();
                adLoader.a(new request.AdRequest(builder));
            } else {
                throw new NullPointerException("context cannot be null");
            }
        }
    }



    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    // A splash left before its 8 s wait (ads off) launches nothing.
    @Override
    public final void onDestroy() {
        // With ads on, handler was never created, so there is nothing to cancel.
        if (handler != null) {
            handler.removeCallbacks(introRunnable);
        }
        super.onDestroy();
    }



}
