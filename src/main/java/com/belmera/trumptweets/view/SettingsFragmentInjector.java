package com.belmera.trumptweets.view;

import com.belmera.trumptweets.repository.BillingRepository;
import com.belmera.trumptweets.repository.DeviceTokenRepository;
import com.belmera.trumptweets.support.GdprDialogHelper;

public final class SettingsFragmentInjector {
    /**
     * The field named analytics holds a GdprDialogHelper.
     */
    public static void injectPreferences(SettingsFragment instance, GdprDialogHelper analytics) {
        instance.analytics = analytics;
    }

    public static void injectPresenter(SettingsFragment instance, BillingRepository billingManager) {
        instance.billingManager = billingManager;
    }

    /**
     * All parameter types differ, so arguments cannot be swapped without a compile error.
     */
    public static void injectAdapter(SettingsFragment instance, DeviceTokenRepository profileRepository) {
        instance.profileRepository = profileRepository;
    }
}
