// Stand-in for the Play Billing owned-purchases listener (PurchasesResponseListener).
package billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Told the purchases the user owns.
 */
public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingOutcome result, List<Purchase> purchases);
}
