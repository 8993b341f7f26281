/*
 * Static setters, one per dependency, that assign values directly to MainActivity's
 * package-visible fields. Each one stores its argument as given, with no null check or copy, so a
 * null argument leaves that field null.
 */
package com.belmera.trumptweets.view;

import android.content.Context;

import com.jakewharton.rxrelay2.PublishRelay;

import com.belmera.trumptweets.model.Tag;
import com.belmera.trumptweets.repository.BillingRepository;
import com.belmera.trumptweets.repository.DeviceTokenRepository;
import com.belmera.trumptweets.support.AnalyticsTracker;
import com.belmera.trumptweets.support.GdprDialogHelper;
import com.belmera.trumptweets.support.RateDialog;

public final class MainActivityInjector {
    public static void injectAnalyticsTracker(MainActivity instance, AnalyticsTracker analytics) {
        instance.analytics = analytics;
    }

    public static void injectContext(MainActivity instance, Context context) {
        instance.context = context;
    }

    public static void injectConsentManager(MainActivity instance, GdprDialogHelper consentManager) {
        instance.consentManager = consentManager;
    }

    public static void injectBillingManager(MainActivity instance, BillingRepository billingManager) {
        instance.billingManager = billingManager;
    }

    public static void injectRateDialog(MainActivity instance, RateDialog rateDialog) {
        instance.rateDialog = rateDialog;
    }

    /**
     * The relay reference is stored as given. MainActivity shares the same Tag stream with every
     * other holder of that instance.
     */
    public static void injectTagSubject(MainActivity instance, PublishRelay<Tag> tagSubject) {
        instance.tagSubject = tagSubject;
    }

    /**
     * The same DeviceTokenRepository type is passed to SettingsFragment and SplashActivity under
     * the field name profileRepository.
     */
    public static void injectDeviceTokenRepository(MainActivity instance, DeviceTokenRepository deviceTokenRepository) {
        instance.deviceTokenRepository = deviceTokenRepository;
    }
}
