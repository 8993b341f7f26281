/*
 * Builds the data layer: repositories over the database and API, a billing repository, and
 * PublishRelays used as event channels. Several methods take the same kinds of input, such as the
 * model StatusRepository and the scheduler transformer, so one instance can be threaded through
 * both TweetRepository and DeviceTokenRepository.
 */
package com.belmera.trumptweets.di.module;

import android.content.SharedPreferences;
import android.database.sqlite.SQLiteOpenHelper;

import com.github.lukaspili.reactivebilling.ReactiveBilling;
import com.belmera.trumptweets.model.StatusRepository;
import com.belmera.trumptweets.model.Tag;
import com.belmera.trumptweets.model.UserProfile;
import com.belmera.trumptweets.repository.BillingRepository;
import com.belmera.trumptweets.repository.DeviceTokenRepository;
import com.belmera.trumptweets.repository.TweetRepository;
import com.belmera.trumptweets.model.Rsvp;
import com.belmera.trumptweets.service.ApiService;

public class DataModule {

    /**
     * The database argument is the value StatusRepositoryProvider takes from its databaseProvider.
     */
    public StatusRepository createStatusRepository(SQLiteOpenHelper dbHelper, com.squareup.sqlbrite2.BriteDatabase database, ApiService service) {
        return new StatusRepository(dbHelper, database, service);
    }

    /**
     * Each relay method returns a new PublishRelay on every call; two consumers see the same
     * events only if they are handed the same instance.
     */
    public com.jakewharton.rxrelay2.PublishRelay<Object> provideObjectRelay() {
        return com.jakewharton.rxrelay2.PublishRelay.create();
    }

    public com.jakewharton.rxrelay2.PublishRelay<UserProfile> provideProfileRelay() {
        return com.jakewharton.rxrelay2.PublishRelay.create();
    }

    public BillingRepository createBillingManager(ReactiveBilling billingClient, io.reactivex.ObservableTransformer<Object, Object> transformer) {
        return new BillingRepository(billingClient, transformer);
    }

    public TweetRepository createTweetRepository(StatusRepository repository, io.reactivex.ObservableTransformer<Object, Object> transformer) {
        return new TweetRepository(repository, transformer);
    }

    /**
     * Returns the generic repository.StatusRepository of Rsvp, a different class from the
     * model.StatusRepository taken by the other methods here.
     */
    public com.belmera.trumptweets.repository.StatusRepository<Rsvp> createItemList() {
        return new com.belmera.trumptweets.repository.StatusRepository<>();
    }

    public com.jakewharton.rxrelay2.PublishRelay<Tag> provideTagRelay() {
        return com.jakewharton.rxrelay2.PublishRelay.create();
    }

    /**
     * Argument order must match DeviceTokenRepository's constructor; the two relays differ only in
     * element type, UserProfile first, then Object.
     */
    public DeviceTokenRepository createDeviceTokenRepository(StatusRepository repository, SharedPreferences prefs, com.jakewharton.rxrelay2.PublishRelay<UserProfile> profileRelay, com.jakewharton.rxrelay2.PublishRelay<Object> reactionRelay, io.reactivex.ObservableTransformer<Object, Object> transformer) {
        return new DeviceTokenRepository(repository, prefs, profileRelay, reactionRelay, transformer);
    }
}
