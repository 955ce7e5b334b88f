package callbacks;

import billing.BillingOutcome;
import billing.ConsumeResponseListener;

/**
 * Consume listener of a premium purchase (PremiumActivity, the purchase, kind 23). The purchase
 * itself is handled by PremiumActivity.onPurchasesUpdated, so the answer needs no action.
 */
public final class ProductRequest implements ConsumeResponseListener {

    public ProductRequest(Object activity, Object purchase, int kind) {
    }

    @Override
    public final void onConsumeResponse(BillingOutcome result, String purchaseToken) {
    }
}
