// Stand-in for the Play Billing product-query listener (SkuDetailsResponseListener).
package billing;

import java.util.List;

/**
 * Told the products a query found.
 */
public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingOutcome result, List<SkuDetails> details);
}
