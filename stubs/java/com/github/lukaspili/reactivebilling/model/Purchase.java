// Stand-in for ReactiveBilling (not served by any registry): one owned purchase.
package com.github.lukaspili.reactivebilling.model;

public class Purchase {

    private final String productId;
    private final PurchaseState purchaseState;
    private final String purchaseToken;

    public Purchase(String productId, PurchaseState purchaseState, String purchaseToken) {
        this.productId = productId;
        this.purchaseState = purchaseState;
        this.purchaseToken = purchaseToken;
    }

    public String getProductId() {
        return productId;
    }

    public PurchaseState getPurchaseState() {
        return purchaseState;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }
}
