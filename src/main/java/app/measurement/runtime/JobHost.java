package app.measurement.runtime;

import android.app.Activity;

import billing.BillingOutcome;
import billing.BillingStateListener;
import billing.PurchasesResponseListener;

import com.android.billingclient.api.Purchase;
import com.lorlator.auto.wifi.connect.manager.common.PremiumActivity;
import com.lorlator.auto.wifi.connect.manager.common.SplashActivity;

import com.budiyev.android.codescanner.DecodeCallback;
import com.google.zxing.Result;

import java.util.List;

/**
 * Merged callback holder: one object per screen, the kind tells which callback it serves.
 * 14: billing connection listener of PremiumActivity (then the owned-purchases answer).
 * 15: code-scanner decode callback of the QR MainActivity.
 */
public final class JobHost implements DecodeCallback, BillingStateListener, PurchasesResponseListener {
    public final int kind;
    public final Object activity;

    public JobHost(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onDecoded(Result result) {
        switch (this.kind) {
            case 15:
                // Decoding runs off the UI thread; the result screen and history are handled there.
                ((Activity) this.activity).runOnUiThread(new app.core.TaskRunnable(this, result, 7));
                return;
            default:
                return;
        }
    }

    @Override
    public final void onBillingSetupFinished(BillingOutcome result) {
        // 14: once billing is connected, ask which in-app products the user already owns.
        if (this.kind == 14 && result.responseCode == 0) {
            ((PremiumActivity) this.activity).billingClient.queryPurchases("inapp", this);
        }
    }

    @Override
    public final void onQueryPurchasesResponse(BillingOutcome result, List<Purchase> purchases) {
        // 14: an owned "remove_ads_auto_wifi" turns the ads off, and the choice is saved.
        for (Purchase purchase : purchases) {
            if ("remove_ads_auto_wifi".equals(purchase.c.optString("productId"))) {
                SplashActivity.showAds = false;
                ((Activity) this.activity).getSharedPreferences("ad_preferences", Activity.MODE_PRIVATE)
                        .edit().putBoolean("show_ads", false).apply();
            }
        }
    }
}
