// Stand-in for ReactiveBilling (not served by any registry): the kinds of product.
package com.github.lukaspili.reactivebilling.model;

public enum PurchaseType {
    PRODUCT("inapp"),
    SUBSCRIPTION("subs");

    private final String identifier;

    PurchaseType(String identifier) {
        this.identifier = identifier;
    }
}
