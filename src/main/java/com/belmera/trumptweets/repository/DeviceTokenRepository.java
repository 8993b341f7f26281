package com.belmera.trumptweets.repository;

import android.content.SharedPreferences;

import com.jakewharton.rxrelay2.PublishRelay;

import com.belmera.trumptweets.PushRegistration;
import com.belmera.trumptweets.model.StatusRepository;
import com.belmera.trumptweets.model.UserProfile;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

public class DeviceTokenRepository extends BaseRepository<UserProfile> {

    // Sets the stored device token on the profile
    private final Function<UserProfile, UserProfile> tokenMapper = state -> {
        // Read each time the mapper runs, so a token stored later is picked up; a missing token
        // sets the profile's token to null.
        String token = this.preferences.getString("device_token", null);

        UserProfile.Builder builder = state.toBuilder();
        builder.setDeviceToken(token);
        return builder.build();
    };

    SharedPreferences preferences;
    PublishRelay<UserProfile> tokenSubject;
    StatusRepository dataSource;


    public DeviceTokenRepository(StatusRepository dataSource, SharedPreferences preferences, PublishRelay<UserProfile> tokenSubject, PublishRelay<Object> syncSignal, ObservableTransformer<Object, Object> subject) {
        this.dataSource = dataSource;
        this.preferences = preferences;
        this.tokenSubject = tokenSubject;
        this.subject = subject;
    }

    /**
     * Updates the profile with the stored device token when a token update is required.
     */
    public Observable<UserProfile> getTokenUpdates() {
        // Only profiles that require a token update are written back.
        return dataSource.getUserProfile()
                .filter(profile -> profile.isTokenUpdateRequired())
                .map(tokenMapper)
                .flatMap(dataSource::updateUserProfile)
                .compose(getSubject());
    }

    /**
     * Inserts every profile published through {@link #publishToken(UserProfile)}.
     */
    public Observable<Integer> getPendingSync() {
        // Every profile published through publishToken is inserted; nothing is filtered.
        // The relay is subscribed at once (only the insert moves to the subject's threads), so a
        // profile published right after this call is not lost.
        return tokenSubject
                .flatMap(profile -> dataSource.insertUserProfile(profile).compose(getSubject()));
    }

    /**
     * Maps the user profile to its push registration state.
     */
    public Observable<Boolean> getRegistrationState() {
        return dataSource.getUserProfile()
                .map(PushRegistration::isRegistered)
                .compose(getSubject());
    }

    /**
     * Updates the profile with the stored device token when a token update is pending.
     */
    public Observable<UserProfile> getPendingTokenUpdates() {
        return dataSource.getUserProfile()
                .filter(UserProfile::isTokenUpdatePending)
                .map(tokenMapper)
                .flatMap(dataSource::updateUserProfile)
                .compose(getSubject());
    }

    /**
     * Publish the profile to the token subject.
     *
     * @param userProfile the profile
     */
    public void publishToken(UserProfile userProfile) {
        tokenSubject.accept(userProfile);
    }

    /**
     * Updates the first loaded profile with the stored device token.
     * @return the UserProfile with the token.
     */
    public Observable<UserProfile> getFirstDevice() {
        // Applies the token without checking any update flag on the profile.
        return dataSource.getUserProfile()
                .skip(1L)
                .map(tokenMapper)
                .flatMap(dataSource::updateUserProfile)
                .compose(getSubject());
    }

    /**
     * Updates the profile if a device token is present.
     */
    public Observable<UserProfile> getTokenIfPresent() {
        // The token is applied before the null check, so only the stored preference decides
        // whether an update runs.
        return dataSource.getUserProfile()
                .map(tokenMapper)
                .filter(profile -> profile.getDeviceToken() != null)
                .flatMap(dataSource::updateUserProfile)
                .compose(getSubject());
    }

    /**
     * Stores whether push notifications are enabled.
     */
    public Observable<Integer> setPushEnabled(boolean enabled) {
        return dataSource.setPushEnabled(enabled)
                .compose(getSubject());
    }
}
