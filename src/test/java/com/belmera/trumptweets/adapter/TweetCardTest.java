/*
 * Exercises the home list's cards against a local API server. The server is started once per class
 * on a temp JSON file of three statuses: one with an inline image, one with a direct video URL and
 * one with an embed URL. Each test first calls start(), which goes through the splash launch into
 * MainActivity and waits until all three rows are children; card(id) then finds a row's binding by
 * tweet id. Tests drive clicks, touch events and adapter callbacks. They check the intents
 * started, the snackbar, player and web view state, and event counts from
 * AppEventsLogger.loggedEvents().
 */
package com.belmera.trumptweets.adapter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.belmera.trumptweets.R;
import com.belmera.trumptweets.ServerTestBase;
import com.belmera.trumptweets.binding.StatusCardBinding;
import com.belmera.trumptweets.stub.ApiServer;
import com.belmera.trumptweets.support.AnalyticsTracker;
import com.belmera.trumptweets.view.MainActivity;
import com.belmera.trumptweets.view.VideoPlayerActivity;
import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.exoplayer2.Player;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Cards of the home list (J4-J7), on a data file of an image, an .mp4 and an embedded video status. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class TweetCardTest extends ServerTestBase {

    /**
     * MP4 is the media URL of status 2002 and EMBED that of 2003; the full-screen test expects MP4
     * as the player's media_url extra, and the embed test expects EMBED as the web view's last
     * loaded URL.
     */
    static final String MP4 = "http://localhost/media/speech.mp4", EMBED = "https://www.youtube.com/embed/x1";
    /**
     * Shared by all tests in the class: created in startMedia and stopped in stopMedia, so every
     * activity built here reads the same three statuses.
     */
    static ApiServer media;
    ActivityController<MainActivity> controller;
    MainActivity main;
    RecyclerView list;

    /**
     * Builds one element of the status-list JSON with a single tag of id 1; text and url are
     * pasted in without escaping, so they must not contain quotes or backslashes.
     */
    static String status(String id, String text, String url, long created) {
        return "{\"status\":{\"status_id\":\"" + id + "\",\"text\":\"" + text + "\",\"media_url\":\"" + url
                + "\",\"created_at\":" + created + "},\"tags\":[{\"tag_id\":1,\"tag\":\"economy\"}]}";
    }

    @BeforeClass
    public static void startMedia() throws Exception {
        // The image status uses a data URI as media_url, so the image loads without a network
        // fetch; its text carries the link that clicking the media opens.
        Path data = Files.createTempFile("media", ".json");
        Files.write(data, ("[" + status("2001", "Photo http://example.com/photo", "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==", 1560000000000L)
                + "," + status("2002", "Speech", MP4, 1561000000000L)
                + "," + status("2003", "Interview", EMBED, 1562000000000L) + "]").getBytes());
        media = ApiServer.start(0, data);
        // Set in @BeforeClass, so the property holds the server's URL before any test builds an
        // activity.
        System.setProperty("api.url", media.url());
    }

    @AfterClass
    public static void stopMedia() {
        media.stop();
    }

    /**
     * Must run first in every test: it fills controller, main and list, which card(),
     * assertSnackbar and the assertions read.
     */
    void start() throws Exception {
        Intent next = launch();
        controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        main = controller.get();
        list = main.findViewById(R.id.list);
        // Three children means every status is bound and on screen; the class's tall h3000dp
        // qualifier leaves room for all of them.
        runUntil(() -> list.getChildCount() == 3);
    }

    /**
     * Scans only the attached child views and returns null when none is bound to that id.
     */
    StatusCardBinding card(String id) {
        for (int i = 0; i < list.getChildCount(); i++) {
            StatusCardBinding card = DataBindingUtil.getBinding(list.getChildAt(i));
            if (card.getTweet().getId().equals(id)) return card;
        }
        return null;
    }

    static VideoView video(StatusCardBinding card) {
        return card.mediaContainer.findViewById(R.id.videoView);
    }

    /**
     * Clicks the first view under parent whose text contains text, ignoring case; found.get(0)
     * throws IndexOutOfBoundsException when nothing matches.
     */
    static void click(View parent, String text) {
        ArrayList<View> found = new ArrayList<>();
        parent.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /**
     * Counts how often an event name occurs among the logged events; tests compare before and
     * after counts rather than absolute values.
     */
    static int logged(String event) {
        return Collections.frequency(AppEventsLogger.loggedEvents(), event);
    }

    /**
     * Waits for a snackbar to appear, then checks that its message equals the given string
     * resource and that its action reads Undo.
     */
    void assertSnackbar(int message) throws Exception {
        runUntil(() -> main.findViewById(R.id.snackbar_text) != null);
        assertEquals(main.getString(message), ((TextView) main.findViewById(R.id.snackbar_text)).getText().toString());
        assertEquals("Undo", ((TextView) main.findViewById(R.id.snackbar_action)).getText().toString());
    }

    @Test
    public void favoriteIsStoredWhenTheSnackbarGoesWithoutUndoAndUndoKeepsIt() throws Exception {
        start();
        // Baseline for the rate event; the assertions below are deltas from it.
        int rated = logged("fb_mobile_rate");
        card("2001").retweetView.performClick();
        assertSnackbar(R.string.favorite_success);
        // Favoriting 2002 while the first snackbar is up replaces it, and only then is the first
        // favorite's rate event logged (rated + 1); the second is logged once its own snackbar
        // goes without Undo, giving rated + 2.
        card("2002").retweetView.performClick();
        runUntil(() -> logged("fb_mobile_rate") == rated + 1);
        runUntil(() -> main.findViewById(R.id.snackbar_text) == null);
        assertEquals(rated + 2, logged("fb_mobile_rate"));

        ((BottomNavigationView) main.findViewById(R.id.bottomNav)).setSelectedItemId(R.id.action_favorites);
        // The tab switch replaces the list view, so list is reassigned inside the condition; the
        // favorites tab shows the two stored tweets.
        runUntil(() -> (list = main.findViewById(R.id.list)).getChildCount() == 2);
        assertNotNull(card("2002"));
        card("2001").favoriteView.performClick();
        assertSnackbar(R.string.delete_success);
        // Undo cancels the removal: no rate event is added and row 2001 stays.
        main.findViewById(R.id.snackbar_action).performClick();
        runUntil(() -> main.findViewById(R.id.snackbar_text) == null);
        assertEquals(rated + 2, logged("fb_mobile_rate"));
        assertNotNull(card("2001"));

        // Without Undo the removal goes through, leaving one item.
        card("2001").favoriteView.performClick();
        runUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void homeRowSwipesOpenToItsHiddenActionAndATentativeChangeClosesIt() throws Exception {
        start();
        StatusCardBinding card = card("2001");
        // The touch starts 10px inside the list's right edge and 20px below the top of row 2001.
        float x = list.getWidth() - 10, y = card.getRoot().getTop() + 20;
        for (int i = 0; i <= 6; i++) {
            // Seven events 50ms apart: DOWN at i=0, MOVE for i=1..5, UP at i=6; each moves 40px
            // further left, 240px over 300ms in all.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i < 6 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
            list.dispatchTouchEvent(MotionEvent.obtain(0, 50 * i, action, x - 40 * i, y, 0));
            // Idling the main looper after each event lets the swipe handling run between events,
            // as on a device.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One second of looper time lets the settle animation finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(card.retweetView.getWidth() > 0);
        // Open means the content is shifted left by exactly the hidden action's width, within half
        // a pixel.
        assertEquals(-card.retweetView.getWidth(), card.contentView.getTranslationX(), 0.5f);

        // Clicking the hidden action makes a tentative change, after which the row animates shut
        // and the translation returns to 0.
        card.retweetView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, card.contentView.getTranslationX(), 0.5f);
    }

    @Test
    public void titleNameMediaAndShareOpenTheTweet() throws Exception {
        start();
        StatusCardBinding card = card("2001");
        String url = "https://twitter.com/realDonaldTrump/status/2001";
        // Title, name and media each start an ACTION_VIEW: the media opens the link found in the
        // tweet's text, the other two open the tweet's status page.
        for (View view : new View[] {card.titleView, card.nameView, card.mediaView}) {
            view.performClick();
            Intent open = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, open.getAction());
            assertEquals(view == card.mediaView ? "http://example.com/photo" : url, open.getDataString());
        }
        // Sharing is counted under the Contact event name.
        int shared = logged("Contact");
        card.shareView.performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the share intent, whose EXTRA_TEXT is the status page URL.
        assertEquals(url, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(shared + 1, logged("Contact"));
    }

    @Test
    public void cardsShowImageInlineVideoAndEmbeddedVideo() throws Exception {
        start();
        TweetAdapter adapter = (TweetAdapter) list.getAdapter();
        assertEquals("Jul '19", adapter.getSectionTitle(0));
        StatusCardBinding image = card("2001"), video = card("2002"), embed = card("2003");
        // The image is decoded from the data URI after binding, so the test waits for the
        // drawable.
        runUntil(() -> image.mediaView.getDrawable() != null);
        assertEquals(View.VISIBLE, image.mediaView.getVisibility());
        assertNotNull(image.mediaView.getDrawable());

        // The direct video starts playing by itself once its row is bound.
        runUntil(() -> video(video).isPlaying());
        RecyclerView.ViewHolder holder = list.getChildViewHolder(video.getRoot());
        // Detaching the holder removes the VideoView from the media container; reattaching puts
        // one back and playback resumes.
        adapter.onViewDetachedFromWindow(holder);
        assertNull(video(video));
        adapter.onViewAttachedToWindow(holder);
        runUntil(() -> video(video).isPlaying());
        assertTrue(video(video).isPlaying());
        // Pausing the activity pauses the inline player.
        controller.pause();
        assertFalse(video(video).isPlaying());
        AnalyticsTracker analytics = main.getAnalytics();
        int viewed = logged("fb_mobile_content_view");
        // Of these three state changes, all with a null player, exactly one adds a content-view
        // event.
        analytics.onPlayerStateChanged(null, false, Player.STATE_ENDED);
        analytics.onPlayerStateChanged(null, true, Player.STATE_READY);
        analytics.onPlayerStateChanged(null, true, Player.STATE_ENDED);
        assertEquals(viewed + 1, logged("fb_mobile_content_view"));

        assertEquals(View.VISIBLE, embed.webView.getVisibility());
        assertEquals(EMBED, shadowOf(embed.webView).getLastLoadedUrl());
        WebChromeClient chrome = shadowOf(embed.webView).getWebChromeClient();
        View custom = new View(main);
        boolean[] hidden = {false};
        // Entering full screen puts the custom view into the card's media container and hides the
        // footer; leaving removes it, shows the footer again and runs the callback given on entry.
        chrome.onShowCustomView(custom, () -> hidden[0] = true);
        assertSame(embed.mediaContainer, custom.getParent());
        assertEquals(View.GONE, embed.footerView.getVisibility());
        chrome.onHideCustomView();
        assertNull(custom.getParent());
        assertEquals(View.VISIBLE, embed.footerView.getVisibility());
        assertTrue(hidden[0]);

        // Rebinding the video row's holder to position 0 leaves it without a VideoView.
        adapter.onBindViewHolder(holder, 0);
        assertNull(video(video));
    }

    @Test
    public void fullScreenButtonOpensThePlayerWhoseExitStopsIt() throws Exception {
        start();
        // The inline player's controls include a button whose text contains Full screen; clicking
        // it starts VideoPlayerActivity with the media URL as the media_url extra.
        click(video(card("2002")), "Full screen");
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(MP4, intent.getStringExtra("media_url"));

        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        VideoView full = player.findViewById(R.id.fullScreenVideoView);
        runUntil(full::isPlaying);
        // Exit both stops playback and finishes the player activity.
        click(full, "Exit");
        assertFalse(full.isPlaying());
        assertTrue(player.isFinishing());
    }
}
