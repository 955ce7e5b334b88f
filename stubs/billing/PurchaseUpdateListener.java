// Stand-in for the Play Billing purchase listener (PurchasesUpdatedListener).
package billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Told the outcome of a purchase flow.
 */
public interface PurchaseUpdateListener {
    void onPurchasesUpdated(BillingOutcome result, List<Purchase> purchases);
}
