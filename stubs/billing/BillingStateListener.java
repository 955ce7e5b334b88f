// Stand-in for the Play Billing connection listener (BillingClientStateListener).
package billing;

/**
 * Told when the billing connection is set up.
 */
public interface BillingStateListener {
    void onBillingSetupFinished(BillingOutcome result);
}
