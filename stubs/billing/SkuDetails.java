// Stand-in for the Play Billing product details (SkuDetails).
package billing;

/**
 * One product of the store.
 */
public final class SkuDetails {
    public final String type;

    public SkuDetails(String productId, String type) {
        this.type = type;
    }
}
