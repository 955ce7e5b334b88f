/*
 * Checks PremiumActivity, each screen built from an intent carrying one true extra that names
 * where the user came from. That flag decides which layout is visible, whether a loading dialog
 * appears and which screen the continue button opens. Billing is driven through the activity's
 * billingClient field. One test replaces it with a subclass that records the launched product.
 * Another reports a purchase to it directly.
 */
package com.lorlator.auto.wifi.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.ads.st;
import com.lorlator.auto.wifi.connect.manager.RouterPassword.RouterPasswordActivity;
import com.lorlator.auto.wifi.connect.manager.common.HomesActMain;
import com.lorlator.auto.wifi.connect.manager.common.PremiumActivity;
import com.lorlator.auto.wifi.connect.manager.common.PrivacyPolicyActivity;
import com.lorlator.auto.wifi.connect.manager.common.SplashActivity;
import com.lorlator.auto.wifi.connect.manager.common.WhoUseWiFiActivity;
import com.lorlator.auto.wifi.connect.manager.speedtest.SpeedTestActivity;

import java.util.concurrent.TimeUnit;

import admanager.AdManager;
import billing.BillingService;
import billing.SkuDetails;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PremiumTest {

    @Before
    public void adsOn() {
        // showAds is static and shared by all tests, so each starts with ads on.
        SplashActivity.showAds = true;
    }

    private static PremiumActivity premium(String flag) {
        Intent intent = new Intent().putExtra(flag, true);
        return Robolectric.buildActivity(PremiumActivity.class, intent).setup().get();
    }

    private static String click(PremiumActivity premium, int id) {
        premium.findViewById(id).performClick();
        // Returns the started activity's class name; a click that starts nothing fails the test
        // here.
        return shadowOf(premium).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void eachRedirectShowsItsLayoutAndContinueOpensTheFlaggedScreen() {
        String[] flags = {"keyWhouse", "keySpeed", "rPass", "mainvideo"};
        Class<?>[] screens = {WhoUseWiFiActivity.class, SpeedTestActivity.class, RouterPasswordActivity.class,
                HomesActMain.class};
        for (int i = 0; i < flags.length; i++) {
            PremiumActivity premium = premium(flags[i]);
            assertEquals(View.VISIBLE, premium.findViewById(R.id.llCon).getVisibility());
            assertEquals(View.GONE, premium.findViewById(R.id.ivClose).getVisibility());
            // The first three flags show a loading dialog that four simulated seconds close;
            // "mainvideo" never creates one.
            if (i < 3) {
                assertTrue(premium.loadingDialog.isShowing());
                ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
                assertFalse(premium.loadingDialog.isShowing());
            } else {
                assertNull(premium.loadingDialog);
            }
            // Continue must open the flagged screen and finish this one.
            assertEquals(screens[i].getName(), click(premium, R.id.btn_start));
            assertTrue(premium.isFinishing());
        }

        // The "home" flag hides the continue row, links to the privacy policy, and its close icon
        // finishes the screen.
        PremiumActivity fromHome = premium("home");
        assertEquals(View.GONE, fromHome.findViewById(R.id.llCon).getVisibility());
        assertEquals(PrivacyPolicyActivity.class.getName(), click(fromHome, R.id.txt_privacy));
        fromHome.findViewById(R.id.ivClose).performClick();
        assertTrue(fromHome.isFinishing());
    }

    @Test
    public void continueShowsAPlacedAdThenItsDismissOpensTheFlaggedScreen() {
        PremiumActivity premium = premium("keySpeed");
        // Closes the loading dialog before placing the ad.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        // Fills the static AdManager.interstitialAd slot that the continue click checks.
        AdManager.interstitialAd = new st();
        premium.findViewById(R.id.btn_start).performClick();
        // With an ad in the slot the click starts nothing at once. After the looper runs, the
        // flagged screen opens and the slot is null.
        assertNull(shadowOf(premium).getNextStartedActivity());
        ShadowLooper.idleMainLooper();
        assertEquals(SpeedTestActivity.class.getName(),
                shadowOf(premium).getNextStartedActivity().getComponent().getClassName());
        assertNull(AdManager.interstitialAd);
    }

    @Test
    public void buyReachesTheBillingFlowWhichAnswersUnpaid() {
        PremiumActivity premium = premium("home");
        SkuDetails[] launched = new SkuDetails[1];
        // The subclass sets ready in its initializer, records the product passed to
        // launchBillingFlow, then calls super so the real flow still runs.
        premium.billingClient = new BillingService(null, premium, premium) {
            {
                ready = true;
            }

            @Override
            public void launchBillingFlow(Activity activity, SkuDetails details) {
                launched[0] = details;
                super.launchBillingFlow(activity, details);
            }
        };
        premium.findViewById(R.id.linPremium).performClick();
        ShadowLooper.idleMainLooper();
        // The flow got an "inapp" product; an unpaid answer leaves ads on and stores no show_ads
        // key.
        assertEquals("inapp", launched[0].type);
        assertTrue(SplashActivity.showAds);
        assertFalse(premium.getSharedPreferences("ad_preferences", 0).contains("show_ads"));
    }

    @Test
    public void reportedPurchaseTurnsAdsOffAndPersists() throws Exception {
        PremiumActivity premium = premium("home");
        // A reported purchase of remove_ads_auto_wifi turns ads off in memory and in
        // ad_preferences and shows a thank-you dialog whose OK closes it.
        premium.billingClient.reportPurchase(new Purchase(
                "{\"productId\":\"remove_ads_auto_wifi\",\"purchaseToken\":\"token-1\",\"purchaseState\":0}"));
        assertFalse(SplashActivity.showAds);
        assertFalse(premium.getSharedPreferences("ad_preferences", 0).getBoolean("show_ads", true));
        Dialog thanks = ShadowDialog.getLatestDialog();
        assertTrue(thanks.isShowing());
        thanks.findViewById(R.id.buttonOk).performClick();
        assertFalse(thanks.isShowing());
    }
}
