// Stand-in for ReactiveBilling (not served by any registry): there is no Play Store here, so it answers unpaid; only a test's own call can change that.
package com.github.lukaspili.reactivebilling;

import android.content.Context;
import android.os.Bundle;

import com.github.lukaspili.reactivebilling.model.Purchase;
import com.github.lukaspili.reactivebilling.model.PurchaseState;
import com.github.lukaspili.reactivebilling.model.PurchaseType;
import com.github.lukaspili.reactivebilling.response.GetPurchasesResponse;
import com.github.lukaspili.reactivebilling.response.PurchaseResponse;
import com.github.lukaspili.reactivebilling.response.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.subjects.PublishSubject;

public class ReactiveBilling {

    private static final int RESULT_OK = 0;
    private static final int RESULT_BILLING_UNAVAILABLE = 3;
    private static final int RESULT_ERROR = 6;

    private static ReactiveBilling instance;

    // Test-only state, changed only by the *ForTest methods below.
    private static final List<String> ownedForTest = new ArrayList<>();
    private static boolean failingForTest;

    private final PublishSubject<PurchaseResponse> purchaseFlow = PublishSubject.create();

    private ReactiveBilling() {
    }

    /** The context is not used: there is no billing service to bind to. */
    public static synchronized ReactiveBilling getInstance(Context context) {
        if (instance == null) {
            instance = new ReactiveBilling();
        }
        return instance;
    }

    /**
     * Emits one response with the owned products (none, unless a test said otherwise), a moment
     * after subscription, as the real one answers once it has bound to the billing service.
     */
    public Observable<GetPurchasesResponse> getPurchases(PurchaseType purchaseType, String continuationToken) {
        // The continuation token is ignored, and subscriptions always come back as an empty list;
        // the real call passes the token to the billing service to page through owned items.
        return Observable.fromCallable(() -> {
            if (failingForTest) {
                return new GetPurchasesResponse(RESULT_ERROR, new ArrayList<>());
            }
            List<GetPurchasesResponse.PurchaseResponse> list = new ArrayList<>();
            if (purchaseType == PurchaseType.PRODUCT) {
                for (String productId : ownedForTest) {
                    list.add(new GetPurchasesResponse.PurchaseResponse(
                            new Purchase(productId, PurchaseState.PURCHASED, "test-token-" + productId)));
                }
            }
            return new GetPurchasesResponse(RESULT_OK, list);
        }).delay(100, TimeUnit.MILLISECONDS);
    }

    /** Results of purchase flows; with no store, none is ever emitted. */
    public Observable<PurchaseResponse> purchaseFlow() {
        return purchaseFlow.asObservable();
    }

    /** No store exists, so the purchase cannot start: emits "billing unavailable" (3). */
    public Observable<Response> startPurchase(String productId, PurchaseType purchaseType,
                                              String developerPayload, Bundle extras) {
        return Observable.just(new Response(RESULT_BILLING_UNAVAILABLE));
    }

    /** TEST ONLY: make getPurchases report this product as owned. */
    public static synchronized void setOwnedForTest(String productId) {
        ownedForTest.add(productId);
    }

    /** TEST ONLY: make getPurchases fail (response code 6). */
    public static synchronized void setFailingForTest(boolean failing) {
        failingForTest = failing;
    }

    /** TEST ONLY: back to the unpaid, working answer. */
    public static synchronized void resetForTest() {
        ownedForTest.clear();
        failingForTest = false;
    }
}
