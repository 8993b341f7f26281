/*
 * Queries the in-app product purchases and reduces the result to one status code: 3 when the query
 * failed, 2 when no owned no-ads product was found, 1 when it is owned. Each public method filters
 * that one shared status stream for a single code, or starts a purchase on code 2, and then passes
 * the result through the inherited transformer. The status stream is built in the constructor, so
 * billing and subject must be assigned before it.
 */
package com.belmera.trumptweets.repository;

import com.github.lukaspili.reactivebilling.ReactiveBilling;
import com.github.lukaspili.reactivebilling.response.GetPurchasesResponse;
import com.github.lukaspili.reactivebilling.response.Response;
import com.belmera.trumptweets.model.UserProfile;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import java.util.List;

import timber.log.Timber;

public class BillingRepository extends BaseRepository<UserProfile> {

    ReactiveBilling billing;

    private Observable<Integer> purchaseStatus;

    public BillingRepository(ReactiveBilling billing, ObservableTransformer<Object, Object> subject) {
        this.billing = billing;
        this.subject = subject;

        // fetchPurchaseStatus reads the billing field, so this call has to come after the
        // assignment above.
        this.purchaseStatus = fetchPurchaseStatus();
    }

    /**
     * share() lets the several filtered views of this stream use a single upstream subscription
     * while any of them is subscribed, instead of each running its own billing query.
     */
    private Observable<Integer> fetchPurchaseStatus() {
        return hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(billing.getPurchases(com.github.lukaspili.reactivebilling.model.PurchaseType.PRODUCT, null))
                .map(result -> {
                    // 3: purchases unavailable, 2: no-ads product not owned, 1: no-ads product owned
                    int value = 3;
                    if (result.isSuccess()) {
                        final List<GetPurchasesResponse.PurchaseResponse> purchases = result.getList();

                        Timber.d("Processing purchases for app: %d", purchases.size());
                        // A successful query starts at 2 and only moves to 1 when a matching owned
                        // entry is seen. For example, an empty purchase list stays at 2.
                        value = 2;
                        for (GetPurchasesResponse.PurchaseResponse purchased : purchases) {
                            String productId = purchased.getPurchase().getProductId();
                            int state = purchased.getPurchase().getPurchaseState().getValue();
                            String token = purchased.getPurchase().getPurchaseToken();

                            // Only the no-ads product in state 0 sets the value to 1. Other
                            // entries leave it as it is, so one matching entry among several is
                            // enough.
                            if (productId.equals("com.belmera.iab.noads") && state == 0) {
                                value = 1;
                            }

                            Timber.d("Product: %s, State: %d, Token: %s", productId, state, token);
                        }
                    }

                    Timber.d("Final purchase status: %d", value);
                    return value;
                }).share();

    }

    /**
     * Emits when the purchases could not be retrieved.
     */
    public Observable<Integer> getNoPurchaseStatus() {
        return purchaseStatus.filter(integer -> (integer == 3))
                .compose(getSubject());
    }

    public Observable<com.github.lukaspili.reactivebilling.response.PurchaseResponse> getSkuDetails() {
        return hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(billing.purchaseFlow())
                .compose(getSubject());
    }

    /**
     * Emits when the purchases were retrieved but the "no ads" product id is not owned.
     */
    public Observable<Integer> getPurchasesFound() {
        return purchaseStatus.filter(integer -> (integer == 2))
                .compose(getSubject());
    }

    /**
     * Initiates a purchase of the "no ads" product id when it is not owned yet.
     */
    public Observable<Response> purchaseNoAds() {
        // flatMap starts a purchase for each code 2 emission, while codes 1 and 3 produce nothing
        // downstream.
        return purchaseStatus.filter(integer -> (integer == 2))
                .flatMap(integer -> hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(
                        billing.startPurchase("com.belmera.iab.noads", com.github.lukaspili.reactivebilling.model.PurchaseType.PRODUCT, null, null)
                )).compose(getSubject());
    }

    /**
     * Emits when the "no ads" product id is owned.
     */
    public Observable<Integer> getAdsRemoved() {
        return purchaseStatus.filter(integer -> (integer == 1))
                .compose(getSubject());
    }
}
