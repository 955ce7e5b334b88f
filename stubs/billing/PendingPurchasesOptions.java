// Stand-in for the Play Billing pending-purchases options (PendingPurchasesParams).
package billing;

/**
 * Which kinds of pending purchase the app supports.
 */
public final class PendingPurchasesOptions {
    public boolean oneTimeProducts;
    public boolean prepaidPlans;
}
