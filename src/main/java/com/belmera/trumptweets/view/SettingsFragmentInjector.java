/*
 * Assigns SettingsFragment's consent helper and billing repository, plus a DeviceTokenRepository,
 * by direct field writes.
 */
package com.belmera.trumptweets.view;

import com.belmera.trumptweets.repository.BillingRepository;
import com.belmera.trumptweets.repository.DeviceTokenRepository;
import com.belmera.trumptweets.support.GdprDialogHelper;

public final class SettingsFragmentInjector {
    public static void injectConsentManager(SettingsFragment instance, GdprDialogHelper consentManager) {
        instance.consentManager = consentManager;
    }

    public static void injectBillingManager(SettingsFragment instance, BillingRepository billingManager) {
        instance.billingManager = billingManager;
    }

    /**
     * The DeviceTokenRepository lands in a field named profileRepository. Setter and field follow
     * that name, not the type.
     */
    public static void injectProfileRepository(SettingsFragment instance, DeviceTokenRepository profileRepository) {
        instance.profileRepository = profileRepository;
    }
}
