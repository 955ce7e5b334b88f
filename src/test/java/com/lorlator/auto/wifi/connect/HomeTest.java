/*
 * Checks where HomesActMain's tiles and drawer items lead, and its toasts, exit, permission and
 * rating dialogs. Each test builds a fresh screen through home, which sets the static
 * SplashActivity.showAds flag and the shadow Wi-Fi state before setup. click taps a view and
 * returns the intent that tap started, or null. Dialogs are read back as ShadowDialog's latest
 * shown dialog.
 */
package com.lorlator.auto.wifi.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.widget.ImageView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.lorlator.auto.wifi.connect.manager.RouterPassword.RouterPasswordActivity;
import com.lorlator.auto.wifi.connect.manager.common.HomesActMain;
import com.lorlator.auto.wifi.connect.manager.common.IpCalculator_Activity;
import com.lorlator.auto.wifi.connect.manager.common.IpHostConverter_Activity;
import com.lorlator.auto.wifi.connect.manager.common.PremiumActivity;
import com.lorlator.auto.wifi.connect.manager.common.RouterInfoActivity;
import com.lorlator.auto.wifi.connect.manager.common.SplashActivity;
import com.lorlator.auto.wifi.connect.manager.common.WhoUseWiFiActivity;
import com.lorlator.auto.wifi.connect.manager.common.WifiInformationMainActivity;
import com.lorlator.auto.wifi.connect.manager.pingTools.PingToolsActivity;
import com.lorlator.auto.wifi.connect.manager.qr_scanner.MainActivity;
import com.lorlator.auto.wifi.connect.manager.routerPage.RouterAdmin;
import com.lorlator.auto.wifi.connect.manager.speedtest.SpeedTestActivity;
import com.lorlator.auto.wifi.connect.manager.wifiAutos.WifiAutoActivity;
import com.lorlator.auto.wifi.connect.manager.wifiList.WifiListActivity;
import com.lorlator.auto.wifi.connect.manager.wifiStrenghth.WifiStrengthMainActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * The flag and Wi-Fi state are set before setup so the new screen is built with them.
     */
    private static HomesActMain home(boolean showAds, boolean wifiOn) {
        SplashActivity.showAds = showAds;
        ((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(wifiOn);
        return Robolectric.buildActivity(HomesActMain.class).setup().get();
    }

    /**
     * getNextStartedActivity removes the intent from the queue, so each click's result is read
     * once and a click that starts nothing yields null.
     */
    private static Intent click(HomesActMain home, int id) {
        home.findViewById(id).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void tilesDrawerAndExitDialogWork() {
        HomesActMain home = home(false, true);
        // The two arrays are parallel: tile i must open screen i, for example lin_ping opens
        // PingToolsActivity.
        int[] tiles = {R.id.linWhoUseWiFi, R.id.lin_wifilist, R.id.lin_qr, R.id.lin_Rinfo, R.id.lin_wifi_strenth,
                R.id.lin_router_admin, R.id.lin_ping, R.id.lin_wifiinfo, R.id.lin_speedtest, R.id.lin_rpass,
                R.id.linWiFiAutoConnect};
        Class<?>[] screens = {WhoUseWiFiActivity.class, WifiListActivity.class, MainActivity.class,
                RouterInfoActivity.class, WifiStrengthMainActivity.class, RouterAdmin.class, PingToolsActivity.class,
                WifiInformationMainActivity.class, SpeedTestActivity.class, RouterPasswordActivity.class,
                WifiAutoActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            assertEquals(screens[i].getName(), click(home, tiles[i]).getComponent().getClassName());
        }
        // The hotspot tile targets the system tether settings by class name; it resolves here
        // because Robolectric does not check activities unless told to.
        assertEquals("com.android.settings.TetherSettings", click(home, R.id.lin_hotspot).getComponent().getClassName());

        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        NavigationView nav = home.findViewById(R.id.navigationViewhome);
        // Opens the drawer without animation, then fires the menu item as a tap would; each item's
        // screen is read before the next.
        drawer.openDrawer(GravityCompat.START, false);
        nav.getMenu().performIdentifierAction(R.id.nav_ip_calculator, 0);
        assertEquals(IpCalculator_Activity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        drawer.openDrawer(GravityCompat.START, false);
        nav.getMenu().performIdentifierAction(R.id.nav_ip_host_converter, 0);
        assertEquals(IpHostConverter_Activity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Back shows an exit dialog; only its yes button must finish the screen.
        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void wifiOffShowsTheCodedToast() {
        HomesActMain home = home(false, false);
        // With Wi-Fi off these tiles start nothing and each shows its own toast text.
        assertNull(click(home, R.id.linWhoUseWiFi));
        assertEquals("Enable Your Wifi", ShadowToast.getTextOfLatestToast());
        assertNull(click(home, R.id.lin_speedtest));
        assertEquals("Your wifi is off", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void hotspotWithoutTetherSettingsShowsToast() {
        HomesActMain home = home(false, true);
        // checkActivities(true) makes starting an unregistered activity fail, so the tether
        // settings intent cannot open and the screen must show its toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertNull(click(home, R.id.lin_hotspot));
        assertEquals("Hotspot settings not found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void premiumTilesRedirectWhileAdsAreOn() {
        HomesActMain home = home(true, true);
        // With ads on these four views open PremiumActivity instead, each with its own true extra;
        // gifImageView sends "home".
        int[] tiles = {R.id.linWhoUseWiFi, R.id.lin_speedtest, R.id.lin_rpass, R.id.gifImageView};
        String[] flags = {"keyWhouse", "keySpeed", "rPass", "home"};
        for (int i = 0; i < tiles.length; i++) {
            Intent next = click(home, tiles[i]);
            assertEquals(PremiumActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(next.getBooleanExtra(flags[i], false));
        }
    }

    @Test
    public void permissionDialogRequestsThenOpensLocationSettings() {
        HomesActMain home = home(false, true);
        // Lets the dialog posted after setup appear; its OK must request permissions with request
        // code 1.
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        assertEquals(1, shadowOf(home).getLastRequestedPermission().requestCode);

        // LOCATION_MODE 0 is location off. Four zero results mean every permission is granted, so
        // the next dialog's OK must open location source settings.
        Settings.Secure.putInt(home.getContentResolver(), Settings.Secure.LOCATION_MODE, 0);
        home.onRequestPermissionsResult(1, home.requiredPermissions, new int[4]);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(home).getNextStartedActivity().getAction());
    }

    @Test
    public void ratingDialogFillsStarsAndFourOrFiveStarsStopIt() {
        HomesActMain home = home(false, true);
        // Seven simulated seconds let the timed rating dialog show.
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
        Dialog rating = ShadowDialog.getLatestDialog();
        // Two stars fill star2 with the filled drawable and leave star3 empty. The dialog closes
        // after 500 ms while the "dialog" preference stays true, so rating is asked again.
        rating.findViewById(R.id.star2).performClick();
        assertEquals(R.drawable.star2, starOf(rating, R.id.star2));
        assertEquals(R.drawable.star, starOf(rating, R.id.star3));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertFalse(rating.isShowing());
        assertTrue(home.sharedPreferences.getBoolean("dialog", true));

        // A second screen: five stars set "dialog" and "dialog_remove" false.
        home = home(false, true);
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
        rating = ShadowDialog.getLatestDialog();
        rating.findViewById(R.id.star5).performClick();
        assertFalse(home.sharedPreferences.getBoolean("dialog", true));
        assertFalse(home.getSharedPreferences("MyPrefs_remove", 0).getBoolean("dialog_remove", true));

        // A third screen's latest dialog has no star views, so the rating dialog is no longer
        // shown.
        home(false, true);
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.star1));
    }

    /**
     * Compares stars by the drawable resource each ImageView's drawable was created from.
     */
    private static int starOf(Dialog dialog, int id) {
        return shadowOf(((ImageView) dialog.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
