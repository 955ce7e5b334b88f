// Stand-in for the Play Billing client's extended variant; it answers as BillingService.
package billing;

import android.content.Context;

/**
 * Extended billing client.
 */
public final class ExtendedBillingService extends BillingService {
    public ExtendedBillingService(PendingPurchasesOptions options, Context context) {
        super(options, context);
    }

    public ExtendedBillingService(PendingPurchasesOptions options, Context context, PurchaseUpdateListener listener) {
        super(options, context, listener);
    }
}
