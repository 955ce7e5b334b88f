// Stand-in for the Play Billing client builder (BillingClient.Builder).
package billing;

import android.content.Context;

/**
 * Collects the options of a billing client.
 */
public final class BillingServiceBuilder {
    public PendingPurchasesOptions pendingOptions;
    public PurchaseUpdateListener listener;

    public BillingServiceBuilder(Context context) {
    }

    /** The plain client serves here. */
    public boolean useExtendedService() {
        return false;
    }
}
