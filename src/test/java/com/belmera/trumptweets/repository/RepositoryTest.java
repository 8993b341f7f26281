/*
 * Wires the repositories from the DatabaseModule, NetworkModule, AppModule and DataModule
 * providers over a local server and a Robolectric SQLite database, then drives their reactive
 * jobs. Tests subscribe through TestObserver and wait with runUntil for values. Raw SQL on helper
 * checks what was stored, and server checks what reached the API. The modules are built anew
 * before each test.
 */
package com.belmera.trumptweets.repository;

import static java.util.Arrays.asList;
import static java.util.stream.Collectors.toList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.belmera.trumptweets.App;
import com.belmera.trumptweets.ServerTestBase;
import com.belmera.trumptweets.di.module.AppModule;
import com.belmera.trumptweets.di.module.DatabaseModule;
import com.belmera.trumptweets.di.module.DataModule;
import com.belmera.trumptweets.di.module.NetworkModule;
import com.belmera.trumptweets.model.Rsvp;
import com.belmera.trumptweets.model.Status;
import com.belmera.trumptweets.model.Tag;
import com.belmera.trumptweets.model.UserProfile;
import com.github.lukaspili.reactivebilling.ReactiveBilling;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Response;

/** The data jobs against the API stand-in, with the repositories built as DaggerAppComponent builds them. */
@RunWith(RobolectricTestRunner.class)
public class RepositoryTest extends ServerTestBase {

    /**
     * The Robolectric application, cast to the app class, supplies the context for preferences,
     * billing and the database.
     */
    private final App app = (App) RuntimeEnvironment.getApplication();
    private final AppModule appModule = new AppModule(app);
    private final DataModule data = new DataModule();
    private SQLiteOpenHelper helper;
    /**
     * Fully qualified because the unqualified StatusRepository in this package is the generic
     * change bus used in selectionChangesReachOnlyTheirStreams.
     */
    private com.belmera.trumptweets.model.StatusRepository source;
    private TweetRepository tweets;
    private DeviceTokenRepository tokens;

    @Before
    public void build() {
        DatabaseModule db = new DatabaseModule();
        NetworkModule net = new NetworkModule();
        helper = db.createOpenHelper(app);
        // One open helper backs both the SqlBrite database and rows(), so the queries read the
        // same tables the repositories write.
        source = data.createStatusRepository(helper, db.createDatabase(db.provideSqlBrite(), helper),
                net.provideApiService(net.provideRetrofit(net.provideClient(), appModule.provideGson())));
        tweets = data.createTweetRepository(source, appModule.provideTransformer());
        tokens = data.createDeviceTokenRepository(source, appModule.provideSharedPreferences(app), data.provideProfileRelay(),
                data.provideObjectRelay(), appModule.provideTransformer());
    }

    /**
     * Waits until at least count values arrived; the subscription stays live, so later emissions
     * keep landing in the returned observer.
     */
    private static <T> TestObserver<T> await(Observable<T> o, int count) throws InterruptedException {
        TestObserver<T> t = o.test();
        runUntil(() -> t.valueCount() >= count);
        return t;
    }

    private List<String> rows(String sql) {
        List<String> rows = new ArrayList<>();
        try (Cursor c = helper.getReadableDatabase().rawQuery(sql, null)) {
            while (c.moveToNext()) rows.add(c.getString(0));
        }
        return rows;
    }

    private static List<String> ids(TestObserver<List<Status>> t) {
        // Ids of the latest emitted list only; throws if nothing was emitted yet.
        return t.values().get(t.valueCount() - 1).stream().map(Status::getStatusId).collect(toList());
    }

    @Test
    public void newTweetsAreStoredOnceWithTheirFirstTag() throws Exception {
        // Each link row reads status_id:tag_id.
        String links = "SELECT status_id || ':' || tag_id FROM status_tag ORDER BY status_id";
        assertEquals(asList(5), await(tweets.getNewTweetCount(), 1).values());
        // The first fetch reports five new tweets and stores one tag link per status.
        assertEquals(asList("1001:2", "1002:1", "1003:1", "1004:3", "1005:2"), rows(links));

        // only what is newer than the latest stored status comes again; its tag link is not doubled
        helper.getWritableDatabase().execSQL("DELETE FROM status WHERE status_id = '1005'");
        assertEquals(asList(1), await(tweets.getNewTweetCount(), 1).values());
        assertEquals(5, rows(links).size());
    }

    @Test
    public void statusesNewestFirstFavoritesOnlyWhenAsked() throws Exception {
        await(tweets.getNewTweetCount(), 1);
        // Tag.EMPTY with favorites off lists every stored status, newest first.
        TestObserver<List<Status>> all = await(tweets.getStatusesByTag(Tag.EMPTY, false), 1);
        assertEquals(asList("1005", "1004", "1003", "1002", "1001"), ids(all));
        assertEquals(asList("1003", "1002"),
                ids(await(tweets.getStatusesByTag(Tag.FACTORY.creator.create(1, "economy"), false), 1)));

        TestObserver<List<Status>> favorites = await(tweets.getStatusesByTag(Tag.EMPTY, true), 1);
        assertEquals(asList(), ids(favorites));
        List<Status> statuses = all.values().get(0);
        // In the newest-first list, index 3 is 1002 and index 1 is 1004; the favorites stream
        // stays subscribed and emits again as rows change.
        await(tweets.addFavorite(Rsvp.none().setStatus(statuses.get(3)).build()), 1);
        await(tweets.addFavorite(Rsvp.none().setStatus(statuses.get(1)).build()), 1);
        runUntil(() -> ids(favorites).size() == 2);
        assertEquals(asList("1004", "1002"), ids(favorites));

        // Removing 1004 leaves only 1002.
        await(tweets.removeFavorite(Rsvp.none().setStatus(statuses.get(1)).build()), 1);
        runUntil(() -> ids(favorites).size() == 1);
        assertEquals(asList("1002"), ids(favorites));
    }

    @Test
    public void pagedStatusesPostTheOffsetOnceTheStoredStatusesChange() throws Exception {
        // A profile with a guid is stored first, and postOffset is subscribed before the fetch;
        // the post goes out once statuses are stored, and the server then holds an offset for that
        // guid.
        source.insertUserProfile(UserProfile.FACTORY.creator.create("g-paged", true, null)).blockingFirst();
        TestObserver<Response<ResponseBody>> posted = tweets.postOffset().test();
        await(tweets.getNewTweetCount(), 1);
        runUntil(() -> posted.valueCount() > 0);
        assertEquals(200, posted.values().get(0).code());
        assertEquals(Long.valueOf(1558422000000L), server.offset("g-paged"));
    }

    @Test
    public void profileWithoutGuidGetsOneFromTheServerAndIsStored() throws Exception {
        // Token updates are piped into publishToken; the pending updates then yield a profile
        // whose guid the server issued, getPendingSync emits 1, and the guid is stored.
        tokens.getTokenUpdates().subscribe(tokens::publishToken);
        TestObserver<Integer> stored = tokens.getPendingSync().test();
        String guid = await(tokens.getPendingTokenUpdates(), 1).values().get(0).getGuid();
        assertEquals(asList(1), stored.values());
        assertEquals(asList(guid), rows("SELECT guid FROM user_profile"));
        assertTrue(server.guids().contains(guid));
    }

    @Test
    public void storedTokenAndPushSettingReachServerAndProfile() throws Exception {
        // The token is written to the package-named preferences before any token stream is
        // subscribed; commit writes synchronously.
        app.getSharedPreferences(app.getPackageName(), 0).edit().putString("device_token", "tok-1").commit();
        TestObserver<Boolean> registered = await(tokens.getRegistrationState(), 1);
        String guid = await(tokens.getTokenIfPresent(), 1).values().get(0).getGuid();
        assertEquals("tok-1", server.profile(guid).get("device_token").getAsString());

        await(tokens.setPushEnabled(false), 1);
        runUntil(() -> registered.valueCount() == 2);
        // Registration starts as true and turns false after setPushEnabled(false), and the column
        // is stored as 0.
        assertEquals(asList(true, false), registered.values());
        assertEquals(asList("0"), rows("SELECT push_enabled FROM user_profile"));
    }

    @Test
    public void selectionChangesReachOnlyTheirStreams() {
        // A fresh bus, with all six streams subscribed before any change is published.
        StatusRepository<Rsvp> bus = data.createItemList();
        List<List<Rsvp>> seen = new ArrayList<>();
        for (Observable<Rsvp> stream : asList(bus.getTentative(), bus.getTentativePositive(),
                bus.getTentativeNeutral(), bus.getConfirmed(), bus.getConfirmedPositive(), bus.getConfirmedNeutral())) {
            List<Rsvp> list = new ArrayList<>();
            stream.subscribe(list::add);
            seen.add(list);
        }
        Rsvp none = Rsvp.none().setStatus(Status.FACTORY.creator.create("7", "text", null, 1L)).build();
        // tp is accepted and then tentative, tn is tentative without accepting; confirm gives
        // their confirmed forms, and none stays unset.
        Rsvp tp = none.markAccepted().markTentative(), tn = none.markTentative();
        for (Rsvp rsvp : asList(tp, tn, tp.confirm(), tn.confirm(), none)) bus.publishChange(rsvp);
        // Tentative streams get only unconfirmed changes and confirmed streams only confirmed
        // ones; positive streams get the accepted value and neutral streams the other, the unset
        // none reaches no stream, and confirm results compare equal by value.
        assertEquals(asList(asList(tp, tn), asList(tp), asList(tn),
                asList(tp.confirm(), tn.confirm()), asList(tp.confirm()), asList(tn.confirm())), seen);
    }

    /** Which of no-purchase-status, purchases-found, ads-removed and purchase-started emitted. */
    private String billingAnswers() throws InterruptedException {
        // A new billing manager on each call, so each scenario runs its own query.
        BillingRepository billing = data.createBillingManager(appModule.provideBillingClient(app),
                appModule.provideTransformer());
        StringBuilder answers = new StringBuilder();
        // one at a time: the shared status completes at once, so a stream joining late may see no value
        for (Observable<?> stream : asList(billing.getNoPurchaseStatus(), billing.getPurchasesFound(),
                billing.getAdsRemoved(), billing.purchaseNoAds())) {
            TestObserver<?> t = stream.test();
            runUntil(t::isTerminated);
            // One digit per stream, each its value count, in the order no-purchase status,
            // purchases found, ads removed, purchase.
            answers.append(t.valueCount());
        }
        return answers.toString();
    }

    @Test
    public void billingStatusPicksOneStreamAndPurchasesOnlyWhileUnpaid() throws Exception {
        // Unpaid gives purchases found and a completed purchase, owned gives only ads removed, and
        // a failing query gives only the no-purchase status.
        assertEquals("0101", billingAnswers());
        ReactiveBilling.setOwnedForTest("com.belmera.iab.noads");
        assertEquals("0010", billingAnswers());
        // The reset clears the owned item before the failing case.
        ReactiveBilling.resetForTest();
        ReactiveBilling.setFailingForTest(true);
        assertEquals("1000", billingAnswers());
    }
}
