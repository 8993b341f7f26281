package com.belmera.trumptweets.view;

import com.belmera.trumptweets.repository.DeviceTokenRepository;

public final class SplashActivityInjector {
    /**
     * This sets profileRepository, a DeviceTokenRepository, whatever the method name says.
     */
    public static void injectViewModel(SplashActivity instance, DeviceTokenRepository profileRepository) {
        instance.profileRepository = profileRepository;
    }
}
