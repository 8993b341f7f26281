package com.belmera.trumptweets.view;

import com.belmera.trumptweets.repository.BillingRepository;

public final class AboutFragmentInjector {
    /**
     * presenter must be set before purchase clicks arrive, since each click calls purchaseNoAds on
     * it.
     */
    public static void injectPresenter(AboutFragment instance, BillingRepository presenter) {
        instance.presenter = presenter;
    }
}
