// Stand-in for the Play Billing product-query parameters (SkuDetailsParams).
package helpers;

import java.util.ArrayList;

/**
 * Product type and ids to look up.
 */
public final class ProductRequest {
    public String skuType;
    public ArrayList skuList;

    public ProductRequest(int unused, int unusedToo) {
    }
}
