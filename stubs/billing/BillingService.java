// Stand-in for the Play Billing client (BillingClient). It connects at once and is ready; a
// product query answers with the products asked for; the purchase flow answers unpaid (user
// cancelled); the user owns no purchases. Only a test's own reportPurchase call makes it report
// a purchase to the app.
package billing;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.Purchase;

import helpers.ProductRequest;
import params.TokenParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Billing client of one screen.
 */
public class BillingService {
    public final PurchaseUpdateListener listener;
    public boolean ready;

    public BillingService(PendingPurchasesOptions options, Context context) {
        this(options, context, null);
    }

    public BillingService(PendingPurchasesOptions options, Context context, PurchaseUpdateListener listener) {
        this.listener = listener;
    }

    public void connect(BillingStateListener stateListener) {
        ready = true;
        stateListener.onBillingSetupFinished(new BillingOutcome(0));
    }

    public boolean isReady() {
        return ready;
    }

    public void querySkuDetails(ProductRequest request, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> details = new ArrayList<>();
        for (Object productId : request.skuList) {
            details.add(new SkuDetails((String) productId, request.skuType));
        }
        responseListener.onSkuDetailsResponse(new BillingOutcome(0), details);
    }

    /** The user never pays here: the flow ends as cancelled (1). */
    public void launchBillingFlow(Activity activity, SkuDetails details) {
        listener.onPurchasesUpdated(new BillingOutcome(1), null);
    }

    public void queryPurchases(String productType, PurchasesResponseListener responseListener) {
        responseListener.onQueryPurchasesResponse(new BillingOutcome(0), new ArrayList<>());
    }

    public void consume(ConsumeResponseListener consumeListener, TokenParams params) {
        consumeListener.onConsumeResponse(new BillingOutcome(0), params.token);
    }

    /** For tests only: reports a purchase as the store would after a paid flow. */
    public void reportPurchase(Purchase purchase) {
        listener.onPurchasesUpdated(new BillingOutcome(0), Collections.singletonList(purchase));
    }
}
