package com.belmera.trumptweets.di.module;

import android.content.SharedPreferences;
import android.database.sqlite.SQLiteOpenHelper;

import com.github.lukaspili.reactivebilling.ReactiveBilling;
import com.belmera.trumptweets.model.StatusRepository;
import com.belmera.trumptweets.model.Tag;
import com.belmera.trumptweets.model.UserProfile;
import com.belmera.trumptweets.repository.BillingRepository;
import com.belmera.trumptweets.repository.DeviceTokenRepository;
import com.belmera.trumptweets.data.ItemList;
import com.belmera.trumptweets.repository.TweetRepository;
import com.belmera.trumptweets.model.Rsvp;
import com.belmera.trumptweets.service.ApiService;

/**
 * Plain factory methods that keep no state, so whether a result is shared depends only on how
 * callers hold it.
 */
public class DataModule {

    /**
     * The clock argument is the value TweetRepositoryProvider takes from its preferencesProvider.
     */
    public StatusRepository createTweetRepository(SQLiteOpenHelper dbHelper, c.e.a.a clock, ApiService service) {
        return new StatusRepository(dbHelper, clock, service);
    }

    public c.d.c.a<Object> provideObjectRelay() {
        return c.d.c.a.X();
    }

    public c.d.c.a<UserProfile> provideTweetRelay() {
        return c.d.c.a.X();
    }

    public BillingRepository createBillingManager(ReactiveBilling billingClient, f.a.h_2<Object, Object> transformer) {
        return new BillingRepository(billingClient, transformer);
    }

    public TweetRepository createPurchaseManager(StatusRepository repository, f.a.h_2<Object, Object> transformer) {
        return new TweetRepository(repository, transformer);
    }

    /**
     * Returns a new, empty list on every call, so two callers never receive the same list from
     * here.
     */
    public ItemList<Rsvp> createItemList() {
        return new ItemList<>();
    }

    public c.d.c.a<Tag> provideTagRelay() {
        return c.d.c.a.X();
    }

    /**
     * Every argument is passed through unchanged and in the same order as the parameters.
     */
    public DeviceTokenRepository createViewModel(StatusRepository repository, SharedPreferences prefs, c.d.c.a<UserProfile> profileRelay, c.d.c.a<Object> reactionRelay, f.a.h_2<Object, Object> transformer) {
        return new DeviceTokenRepository(repository, prefs, profileRelay, reactionRelay, transformer);
    }
}
