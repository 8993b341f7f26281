package com.belmera.trumptweets.view;

import com.belmera.trumptweets.repository.BillingRepository;

public final class AboutFragmentInjector {
    /**
     * billingManager must be set before purchase clicks arrive, since each click calls purchaseNoAds on
     * it.
     */
    public static void injectBillingManager(AboutFragment instance, BillingRepository billingManager) {
        instance.billingManager = billingManager;
    }
}
