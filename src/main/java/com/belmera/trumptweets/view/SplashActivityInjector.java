/*
 * Stores a DeviceTokenRepository in SplashActivity's field named profileRepository.
 */
package com.belmera.trumptweets.view;

import com.belmera.trumptweets.repository.DeviceTokenRepository;

public final class SplashActivityInjector {
    public static void injectProfileRepository(SplashActivity instance, DeviceTokenRepository profileRepository) {
        instance.profileRepository = profileRepository;
    }
}
