/*
 * Receives the billing library's product-detail answer and, when the query found a product, opens
 * the purchase screen from the premium activity's billing client.
 */
package purchases;

import billing.BillingOutcome;
import billing.SkuDetails;
import billing.SkuDetailsResponseListener;

import com.lorlator.auto.wifi.connect.manager.common.PremiumActivity;

import java.util.List;

/**
 * Answer to the premium product query: starts the purchase flow for the product found.
 */
public final class PurchaseListener implements SkuDetailsResponseListener {
    public final PremiumActivity activity;

    public PurchaseListener(PremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSkuDetailsResponse(BillingOutcome result, List<SkuDetails> details) {
        // Only response code 0 with a non-null, non-empty list starts a flow, and only the first
        // product listed is offered; any other answer does nothing.
        if (result.responseCode == 0 && details != null && !details.isEmpty()) {
            activity.billingClient.launchBillingFlow(activity, details.get(0));
        }
    }
}
