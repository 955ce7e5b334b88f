/*
 * Walks the first-run flow from SplashActivity through IntroActivity, PermissionActivity and
 * StartActivity to HomesActMain, building each activity from the intent the one before it started,
 * and checks the branches that skip screens or stop. getNextStartedActivity removes and returns
 * the oldest started intent, so each step's intent is read once. Permission answers go through
 * answer, which sets the shadow grant state and then calls the platform's result dispatch so the
 * activity's own handler runs. The last two tests cover CoreApplication: the seeding of default
 * settings, and the appOpenAdManager state driven by onMoveToForeground.
 */
package com.lorlator.auto.wifi.connect.manager.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.internal.ads.ie;
import com.lorlator.auto.wifi.connect.CoreApplication;
import com.lorlator.auto.wifi.connect.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import prefs.Settings;

/** The launch flow: Splash → Intro → Permission → Start → Home, and the branches it rests on. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The three permissions in the order the grant button requests them; assertArrayEquals checks
     * that order exactly.
     */
    private static final String[] ALL = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES};

    private void setShowAds(boolean on) {
        // The splash reads show_ads from this file: false gives the fixed wait, and leaving it
        // unset takes the ads path.
        app.getSharedPreferences("ad_preferences", Context.MODE_PRIVATE).edit().putBoolean("show_ads", on).commit();
    }

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> expected, Intent intent) {
        assertEquals(expected.getName(), intent.getComponent().getClassName());
    }

    /** The user answers the pending permission request; the system delivers the result. */
    private void answer(Activity activity, String[] asked, int[] results) {
        // Everything asked is granted first, then each entry with a non-zero result is denied, so
        // 0 means granted and -1 means denied.
        shadowOf(app).grantPermissions(asked);
        for (int i = 0; i < asked.length; i++) {
            if (results[i] != 0) {
                shadowOf(app).denyPermissions(asked[i]);
            }
        }
        // The extras use the platform's own keys for permission names and results, and request
        // code 100 reaches the activity's handler together with them.
        Intent data = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "dispatchRequestPermissionsResult",
                ClassParameter.from(int.class, 100), ClassParameter.from(Intent.class, data));
    }

    private int dotColor(IntroActivity intro, int i) {
        return ((TextView) intro.dotsLayout.getChildAt(i)).getCurrentTextColor();
    }

    /** Walks the whole first run from the splash to Home; returns the start screen. */
    private StartActivity launchToHome(long splashWaitMs) {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // With a wait, nothing may start before the splash delay has passed on the main looper;
        // with 0 the intro must already have started once posted work ran.
        if (splashWaitMs > 0) {
            assertNull(next(splash));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(splashWaitMs));
        }
        Intent toIntro = next(splash);
        assertOpens(IntroActivity.class, toIntro);

        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, toIntro).setup().get();
        int active = app.getColor(R.color.active_dot);
        // Three pages give three dots, and the first is drawn in the active color.
        assertEquals(3, intro.dotsLayout.getChildCount());
        assertEquals(active, dotColor(intro, 0));
        intro.nextButton.performClick();
        // Two clicks reach the third and last page; the active color moves to dot 2 and leaves dot
        // 0.
        intro.nextButton.performClick();
        assertEquals(2, intro.viewPager.getCurrentItem());
        assertEquals(active, dotColor(intro, 2));
        assertTrue(dotColor(intro, 0) != active);
        assertNull(next(intro));
        // Only the click on the last page records isIntroShown and opens the permission screen.
        intro.nextButton.performClick();
        assertTrue(app.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE).getBoolean("isIntroShown", false));
        Intent toPermission = next(intro);
        assertOpens(PermissionActivity.class, toPermission);

        PermissionActivity permission = Robolectric.buildActivity(PermissionActivity.class, toPermission).setup().get();
        permission.findViewById(R.id.tvGrant).performClick();
        assertArrayEquals(ALL, shadowOf(permission).getLastRequestedPermission().requestedPermissions);
        // new int[3] holds three zeros, which answer reads as all granted.
        answer(permission, ALL, new int[3]);
        Intent toStart = next(permission);
        assertOpens(StartActivity.class, toStart);

        StartActivity start = Robolectric.buildActivity(StartActivity.class, toStart).setup().get();
        start.findViewById(R.id.tvGetStart).performClick();
        assertOpens(HomesActMain.class, next(start));
        return start;
    }

    @Test
    public void firstLaunchWithAdsOffWaitsEightSecondsThenRunsToHome() {
        setShowAds(false);
        StartActivity start = launchToHome(8000);
        // With ads off, the start screen hides its ad container.
        assertEquals(View.GONE, start.adsContainer.getVisibility());
    }

    @Test
    public void firstLaunchWithAdsOnMovesOnWhenRemoteConfigCompletes() {
        StartActivity start = launchToHome(0);
        assertEquals(View.VISIBLE, start.adsContainer.getVisibility());
        // With ads on, the container is shown and holds one child view.
        assertEquals(1, start.adsContainer.getChildCount());
    }

    @Test
    public void splashAdReadyWhenRemoteConfigCompletesMovesOnOnceDismissed() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class);
        // Fetching the activity before setup lets the test place an ie in interstitialAd before
        // onCreate runs.
        SplashActivity splash = controller.get();
        splash.interstitialAd = new ie();
        controller.setup();
        ShadowLooper.idleMainLooper();
        // After the posted work runs, the field is cleared and the intro opens.
        assertNull(splash.interstitialAd);
        assertOpens(IntroActivity.class, next(splash));
    }

    @Test
    public void laterLaunchSkipsIntroAndGrantedPermissionsSkipPermissionScreen() {
        // With isIntroShown stored, the splash goes straight to the start screen.
        app.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE).edit().putBoolean("isIntroShown", true).commit();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertOpens(StartActivity.class, next(splash));

        shadowOf(app).grantPermissions(ALL);
        PermissionActivity permission = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        // When all three permissions are granted, the permission screen finishes itself and opens
        // the start screen without any click.
        assertTrue(permission.isFinishing());
        assertOpens(StartActivity.class, next(permission));
    }

    @Test
    public void grantAsksOnlyForMissingPermissionsAndAsksAgainOnlyWhileTheSystemMayAsk() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        PermissionActivity permission = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        permission.findViewById(R.id.tvGrant).performClick();
        String[] missing = {Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES};
        // Only the two permissions still missing are requested, in the same order as in the full
        // list.
        assertArrayEquals(missing, shadowOf(permission).getLastRequestedPermission().requestedPermissions);

        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES, true);
        // Camera is granted and images are denied while the system may still ask, so the screen
        // requests images alone again.
        answer(permission, missing, new int[]{0, -1});
        ShadowActivity.PermissionsRequest again = shadowOf(permission).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_MEDIA_IMAGES}, again.requestedPermissions);

        // denied for good: the system refuses at once, so asking again would loop
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES, false);
        answer(permission, again.requestedPermissions, new int[]{-1});
        // No new request follows, and the screen stays open rather than finishing.
        assertEquals(again, shadowOf(permission).getLastRequestedPermission());
        assertFalse(permission.isFinishing());
    }

    @Test
    public void applicationSeedsDefaultsOnceAndObservesTheProcess() {
        Settings settings = new Settings(app, 0);
        // These values are already present because the application seeded them when Robolectric
        // created it.
        assertEquals(23, settings.getInt("HOUR_OFF"));
        assertEquals(10, settings.getInt("TIME_SCREEN_OFF"));
        settings.putInt(7, "HOUR_OFF");
        ((CoreApplication) app).onCreate();
        // Running onCreate again leaves 7 in place, so seeding does not overwrite a stored value.
        assertEquals(7, settings.getInt("HOUR_OFF"));
        assertTrue(((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).getObserverCount() > 0);
    }

    @Test
    public void foregroundLoadsTheAppOpenAdThenShowsItOnce() {
        CoreApplication core = (CoreApplication) app;
        SplashActivity.showAds = true;
        core.onMoveToForeground();
        ShadowLooper.idleMainLooper();
        // With nothing placed, a foreground move leaves appOpenAd null.
        assertNull(core.appOpenAdManager.appOpenAd);
        ie.placed = new ie();
        try {
            core.onMoveToForeground();
            ShadowLooper.idleMainLooper();
            // Once ie.placed is set, the next foreground move and looper idle store that same
            // instance and a positive loadTime.
            assertEquals(ie.placed, core.appOpenAdManager.appOpenAd);
            assertTrue(core.appOpenAdManager.loadTime > 0);
            core.onMoveToForeground();
            // The following foreground move uses it up: the field is cleared and isShowingAd is
            // false again, so it is shown only once.
            assertNull(core.appOpenAdManager.appOpenAd);
            assertFalse(core.appOpenAdManager.isShowingAd);
        } finally {
            // placed is static, so it is cleared even when an assertion fails, and later tests
            // never see it.
            ie.placed = null;
        }
    }
}
