// Stand-in for the Play Billing consume listener (ConsumeResponseListener).
package billing;

/**
 * Told when a purchase token is consumed.
 */
public interface ConsumeResponseListener {
    void onConsumeResponse(BillingOutcome result, String purchaseToken);
}
