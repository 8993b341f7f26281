/*
 * Checks the home list against the shared test server and against a private empty one. The first
 * test launches through launch(), waits until five items are loaded and two rows are laid out,
 * then compares the top two cards' text and formatted time. The second test starts its own
 * ApiServer on an empty JSON array and points the app at it through the api.url system property.
 * It restores the shared server's url in finally, so later tests are not left talking to the
 * stopped server.
 */
package com.belmera.trumptweets.view;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.belmera.trumptweets.R;
import com.belmera.trumptweets.ServerTestBase;
import com.belmera.trumptweets.binding.StatusCardBinding;
import com.belmera.trumptweets.stub.ApiServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J2: the home list shows the tweets fetched from the API and stored, newest first; empty shows the empty view. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest extends ServerTestBase {

    /**
     * Expected text of the first two rows, index for index with CREATED.
     */
    private static final String[] NEWEST_FIRST = {"Thank you to everyone who came out tonight!",
            "Watch the full speech here."};
    /**
     * Epoch milliseconds. The first value is larger, so index 0 is the newer tweet, which matches
     * a newest-first order.
     */
    private static final long[] CREATED = {1558422000000L, 1557518400000L};

    @Test
    public void homeShowsFetchedTweetsNewestFirst() throws Exception {
        Intent next = launch();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RecyclerView list = main.findViewById(R.id.list);
        // Both conditions are needed: the item count can reach 5 before layout, and getChildAt
        // below needs at least two bound rows.
        runUntil(() -> list.getAdapter().getItemCount() == 5 && list.getChildCount() >= 2);

        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals(View.GONE, main.findViewById(R.id.emptyView).getVisibility());
        // The card shows the time in this pattern in the device's default zone. Locale.US fixes
        // the month abbreviation and the AM/PM text.
        DateTimeFormatter date = DateTimeFormatter.ofPattern("dd-MMM-yy hh:mm a", Locale.US);
        for (int i = 0; i < 2; i++) {
            StatusCardBinding card = DataBindingUtil.getBinding(list.getChildAt(i));
            assertEquals(NEWEST_FIRST[i], card.nameView.getText().toString());
            assertEquals(date.format(Instant.ofEpochMilli(CREATED[i]).atZone(ZoneId.systemDefault())),
                    card.handleView.getText().toString());
        }
    }

    @Test
    public void emptyFeedShowsEmptyView() throws Exception {
        Path data = Files.createTempFile("statuses", ".json");
        // An empty array, so every status request to this server answers with no statuses.
        Files.write(data, "[]".getBytes());
        // Port 0 lets the system pick a free port; url() reports the port it picked.
        ApiServer empty = ApiServer.start(0, data);
        // Set before the activity is built, so that launch talks to the empty server.
        System.setProperty("api.url", empty.url());
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            View emptyView = main.findViewById(R.id.emptyView);
            runUntil(() -> emptyView.getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, emptyView.getVisibility());
            assertEquals(0, ((RecyclerView) main.findViewById(R.id.list)).getAdapter().getItemCount());
        } finally {
            empty.stop();
            // Runs even when an assertion fails, so later tests go back to the shared server.
            System.setProperty("api.url", server.url());
        }
    }
}
