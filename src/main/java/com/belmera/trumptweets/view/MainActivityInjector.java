package com.belmera.trumptweets.view;

import android.content.Context;

import com.jakewharton.rxrelay2.PublishRelay;

import com.belmera.trumptweets.model.Tag;
import com.belmera.trumptweets.repository.BillingRepository;
import com.belmera.trumptweets.repository.DeviceTokenRepository;
import com.belmera.trumptweets.support.AnalyticsTracker;
import com.belmera.trumptweets.support.GdprDialogHelper;
import com.belmera.trumptweets.support.RateDialog;

/**
 * The method names do not match the fields they set. Each parameter type is distinct, so the
 * compiler rejects a dependency passed to the wrong setter.
 */
public final class MainActivityInjector {
    public static void injectAnalyticsTracker(MainActivity instance, AnalyticsTracker analytics) {
        instance.analytics = analytics;
    }

    /**
     * Any Context is accepted, and nothing checks which kind it is.
     */
    public static void injectContext(MainActivity instance, Context context) {
        instance.context = context;
    }

    public static void injectPreferences(MainActivity instance, GdprDialogHelper consentManager) {
        instance.consentManager = consentManager;
    }

    public static void injectPresenter(MainActivity instance, BillingRepository billingManager) {
        instance.billingManager = billingManager;
    }

    public static void injectNavigator(MainActivity instance, RateDialog navigationHelper) {
        instance.navigationHelper = navigationHelper;
    }

    public static void injectTagCache(MainActivity instance, PublishRelay<Tag> tagSubject) {
        instance.tagSubject = tagSubject;
    }

    public static void injectTweetAdapter(MainActivity instance, DeviceTokenRepository purchaseRepository) {
        instance.purchaseRepository = purchaseRepository;
    }
}
