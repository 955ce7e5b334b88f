// Stand-in for the Play Billing result (BillingResult): 0 OK, 1 user cancelled, 7 already owned.
package billing;

/**
 * Response code of a billing call.
 */
public final class BillingOutcome {
    public final int responseCode;

    public BillingOutcome(int responseCode) {
        this.responseCode = responseCode;
    }
}
