/*
 * Handles the buttons of the premium screen: close, open the privacy policy, start a purchase
 * query, or continue. A purchase query runs only when the billing client is ready and asks for one
 * in-app product, sending the result to a PurchaseListener. Continue picks a destination from the
 * activity's flags in a fixed order: who-uses-WiFi, speed test, router password, then home. When a
 * shared interstitial exists it is shown and given an ActivityLauncher for that destination.
 * Otherwise the destination is opened directly and the premium screen finishes.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import admanager.AdManager;

import com.lorlator.auto.wifi.connect.manager.RouterPassword.RouterPasswordActivity;
import com.lorlator.auto.wifi.connect.manager.common.HomesActMain;
import com.lorlator.auto.wifi.connect.manager.common.PremiumActivity;
import com.lorlator.auto.wifi.connect.manager.common.PrivacyPolicyActivity;
import com.lorlator.auto.wifi.connect.manager.common.WhoUseWiFiActivity;
import com.lorlator.auto.wifi.connect.manager.speedtest.SpeedTestActivity;

import adshow.AdShowCallback;
import helpers.ProductRequest;
import purchases.PurchaseListener;
import billing.BillingService;
import app.ui.ActivityLauncher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PremiumClickListener implements View.OnClickListener {

    // 0 = close, 1 = privacy policy, 2 = purchase, anything else = continue
    public final int action;
    public final PremiumActivity activity;

    public PremiumClickListener(PremiumActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                activity.finish();
                break;
            case 1:
                activity.startActivity(new Intent(activity, PrivacyPolicyActivity.class));
                break;
            case 2:
                // If billing is not ready the click does nothing and leaves no message or retry.
                if (activity.billingClient.isReady()) {
                    BillingService billingClient = activity.billingClient;
                    List<String> asList = Arrays.asList("remove_ads_auto_wifi");
                    ArrayList arrayList = new ArrayList<>(asList);
                    // The request carries one SKU, "remove_ads_auto_wifi", of type "inapp"; the
                    // query result goes to the PurchaseListener built around this activity.
                    ProductRequest productRequest = new ProductRequest(5, 0);
                    productRequest.skuType = "inapp";
                    productRequest.skuList = arrayList;
                    billingClient.querySkuDetails(productRequest, new PurchaseListener(activity));
                }
                break;
            default:
                // Only the first true flag is acted on: with both whouseFlag and speedFlag set,
                // only the who-uses-WiFi path runs.
                if (activity.whouseFlag) {
                    // A finishing activity is skipped so that no ad or activity is started from a
                    // screen that is closing.
                    if (!activity.isFinishing()) {
                        if (AdManager.interstitialAd != null) {
                            AdManager.interstitialAd.b(activity, new AdShowCallback(8));
                        } else {
                            // With no interstitial, the target opens at once and this screen
                            // finishes; in that case the check below is false and no launcher is
                            // set.
                            activity.startActivity(new Intent(activity, WhoUseWiFiActivity.class));
                            activity.finish();
                        }
                        // interstitialAd is read again rather than kept in a local. If it is null by
                        // now, no launcher is attached.
                        if (AdManager.interstitialAd != null) {
                            ActivityLauncher activityLauncher = new ActivityLauncher(activity, 2);
                            AdManager.interstitialAd.c.C = activityLauncher;
                        }
                    }
                } else if (activity.speedFlag) {
                    if (!activity.isFinishing()) {
                        if (AdManager.interstitialAd != null) {
                            AdManager.interstitialAd.b(activity, new AdShowCallback(8));
                        } else {
                            activity.startActivity(new Intent(activity, SpeedTestActivity.class));
                            activity.finish();
                        }
                        if (AdManager.interstitialAd != null) {
                            // The speed test path uses ActivityLauncher code 0, router password
                            // uses 1 and who-uses-WiFi uses 2.
                            AdManager.interstitialAd.c.C = new ActivityLauncher(activity, 0);
                        }
                    }
                } else if (activity.passFlag) {
                    if (!activity.isFinishing()) {
                        if (AdManager.interstitialAd != null) {
                            // The router password path passes 7 to AdShowCallback, while the other
                            // two paths pass 8.
                            AdManager.interstitialAd.b(activity, new AdShowCallback(7));
                        } else {
                            activity.startActivity(new Intent(activity, RouterPasswordActivity.class));
                            activity.finish();
                        }
                        if (AdManager.interstitialAd != null) {
                            AdManager.interstitialAd.c.C = new ActivityLauncher(activity, 1);
                        }
                    }
                } else {
                    // The fallback always finishes this screen and opens HomesActMain only when
                    // showMainVideo is set.
                    if (activity.showMainVideo) {
                        activity.startActivity(new Intent(activity, HomesActMain.class));
                    }
                    activity.finish();
                }

        }
    }
}
