package com.belmera.trumptweets.repository;

import android.content.SharedPreferences;

import c.d.c.a;

import com.belmera.trumptweets.PushRegistration;
import com.belmera.trumptweets.model.StatusRepository;
import com.belmera.trumptweets.model.UserProfile;

import f.a.e_2;
import f.a.h_2;
import f.a.n.d_2;

public class DeviceTokenRepository extends BaseRepository<UserProfile> {

    // Sets the stored device token on the profile
    private final d_2<UserProfile, UserProfile> tokenMapper = state -> {
        // Read each time the mapper runs, so a token stored later is picked up; a missing token
        // sets the profile's token to null.
        String token = this.preferences.getString("device_token", null);

        UserProfile.Builder builder = state.toBuilder();
        builder.setDeviceToken(token);
        return builder.build();
    };

    SharedPreferences preferences;
    a<UserProfile> tokenSubject;
    StatusRepository dataSource;


    public DeviceTokenRepository(StatusRepository dataSource, SharedPreferences preferences, a<UserProfile> tokenSubject, a<Object> syncSignalSignal, h_2<Object, Object> subject) {
        this.dataSource = dataSource;
        this.preferences = preferences;
        this.tokenSubject = tokenSubject;
        this.subject = subject;
    }

    /**
     * Updates the profile with the stored device token when a token update is required.
     */
    public e_2<UserProfile> getTokenUpdates() {
        // Only profiles that require a token update are written back.
        return dataSource.getUserProfile()
                .r(profile -> profile.isTokenUpdateRequired())
                .B(tokenMapper)
                .s(dataSource::updateUserProfile)
                .h(getSubject());
    }

    /**
     * Inserts every profile published through {@link #publishToken(UserProfile)}.
     */
    public e_2<Integer> getPendingSync() {
        // Every profile published through publishToken is inserted; nothing is filtered.
        return tokenSubject
                .s(dataSource::insertUserProfile)
                .h(getSubject());
    }

    /**
     * Maps the user profile to its push registration state.
     */
    public e_2<Boolean> getRegistrationState() {
        return dataSource.getUserProfile()
                .B(PushRegistration::isRegistered)
                .h(getSubject());
    }

    /**
     * Updates the profile with the stored device token when a token update is pending.
     */
    public e_2<UserProfile> getPendingTokenUpdates() {
        return dataSource.getUserProfile()
                .r(UserProfile::isTokenUpdatePending)
                .B(tokenMapper)
                .s(dataSource::updateUserProfile)
                .h(getSubject());
    }

    /**
     * Publish the profile to the token subject.
     *
     * @param userProfile the profile
     */
    public void publishToken(UserProfile userProfile) {
        tokenSubject.b(userProfile);
    }

    /**
     * Updates the first loaded profile with the stored device token.
     * @return the UserProfile with the token.
     */
    public e_2<UserProfile> getFirstDevice() {
        // Applies the token without checking any update flag on the profile.
        return dataSource.getUserProfile()
                .I(1L)
                .B(tokenMapper)
                .s(dataSource::updateUserProfile)
                .h(getSubject());
    }

    /**
     * Updates the profile if a device token is present.
     */
    public e_2<UserProfile> getTokenIfPresent() {
        // The token is applied before the null check, so only the stored preference decides
        // whether an update runs.
        return dataSource.getUserProfile()
                .B(tokenMapper)
                .r(profile -> profile.getDeviceToken() != null)
                .s(dataSource::updateUserProfile)
                .h(getSubject());
    }

    /**
     * Stores whether push notifications are enabled.
     */
    public e_2<Integer> fetchDeviceTokens(boolean enabled) {
        return dataSource.setPushEnabled(enabled)
                .h(getSubject());
    }
}
