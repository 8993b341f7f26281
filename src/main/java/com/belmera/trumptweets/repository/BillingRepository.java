package com.belmera.trumptweets.repository;

import com.github.lukaspili.reactivebilling.c_2;
import com.github.lukaspili.reactivebilling.h.b_2;
import com.github.lukaspili.reactivebilling.h.d_2;
import com.belmera.trumptweets.model.UserProfile;

import f.a.e_2;
import f.a.h_2;

import java.util.List;

import l.a.a;

public class BillingRepository extends BaseRepository<UserProfile> {

    c_2 billing;

    /**
     * Built once in the constructor and shared by every public stream below.
     */
    private e_2<Integer> purchaseStatus;

    public BillingRepository(c_2 billing, h_2<Object, Object> subject) {
        this.billing = billing;
        this.subject = subject;

        this.purchaseStatus = fetchPurchaseStatus();
    }

    private e_2<Integer> fetchPurchaseStatus() {
        return e.a.a.a.b_2.a(billing.d(com.github.lukaspili.reactivebilling.e.c_2.PRODUCT, null))
                .B(result -> {
                    // 3: purchases unavailable, 2: no-ads product not owned, 1: no-ads product owned
                    int value = 3;
                    // When result.a() is false the value stays 3 and no purchase is inspected.
                    if (result.a()) {
                        final List<b_2.a> purchases = result.b();

                        a.a("Processing purchases for app: %d", purchases.size());
                        // A readable but empty purchase list ends as 2.
                        value = 2;
                        for (b_2.a purchased : purchases) {
                            String productId = purchased.a().a();
                            int state = purchased.a().b().e();
                            String token = purchased.a().c();

                            // One matching entry in state 0 is enough; later entries never set the
                            // value back to 2.
                            if (productId.equals("com.belmera.iab.noads") && state == 0) {
                                value = 1;
                            }

                            a.a("Product: %s, State: %d, Token: %s", productId, state, token);
                        }
                    }

                    a.a("Final purchase status: %d", value);
                    return value;
                }).F();

    }

    /**
     * Emits when the purchases could not be retrieved.
     */
    public e_2<Integer> getNoPurchaseStatus() {
        // Each of these streams passes on only one of the three status values, so exactly one of
        // them can emit per status.
        return purchaseStatus.r(integer -> (integer == 3))
                .h(getSubject());
    }

    public e_2<com.github.lukaspili.reactivebilling.h.c_2> getSkuDetails() {
        return e.a.a.a.b_2.a(billing.f())
                .h(getSubject());
    }

    /**
     * Emits when the purchases were retrieved but the "no ads" product id is not owned.
     */
    public e_2<Integer> getPurchasesFound() {
        return purchaseStatus.r(integer -> (integer == 2))
                .h(getSubject());
    }

    /**
     * Initiates a purchase of the "no ads" product id when it is not owned yet.
     */
    public e_2<d_2> purchaseNoAds() {
        // A purchase is started only while the status is 2; with 1 or 3 nothing is requested.
        return purchaseStatus.r(integer -> (integer == 2))
                .s(integer -> e.a.a.a.b_2.a(
                        billing.g("com.belmera.iab.noads", com.github.lukaspili.reactivebilling.e.c_2.PRODUCT, null, null)
                )).h(getSubject());
    }

    /**
     * Emits when the "no ads" product id is owned.
     */
    public e_2<Integer> getAdsRemoved() {
        return purchaseStatus.r(integer -> (integer == 1))
                .h(getSubject());
    }
}
