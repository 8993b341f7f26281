// Stand-in for ReactiveBilling (not served by any registry): the result of a purchase flow.
package com.github.lukaspili.reactivebilling.response;

public class PurchaseResponse extends Response {

    public PurchaseResponse(int responseCode) {
        super(responseCode);
    }
}
