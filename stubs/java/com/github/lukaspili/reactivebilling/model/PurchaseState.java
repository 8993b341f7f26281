// Stand-in for ReactiveBilling (not served by any registry): the state of an owned purchase.
package com.github.lukaspili.reactivebilling.model;

public enum PurchaseState {
    PURCHASED(0),
    CANCELED(1),
    REFUNDED(2);

    private final int value;

    PurchaseState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
