/*
 * Builds a TagItem from JSON with the app's Gson adapter factory and binds it through a TagAdapter
 * wired to MainActivity's tagSubject. It then checks the row's name, relative time and
 * description. A click on the row must emit the tag on tagSubject, and MainActivity must answer by
 * adding a back-stack entry with a new StatusFragment under the home tag.
 */
package com.belmera.trumptweets.view;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belmera.trumptweets.ServerTestBase;
import com.belmera.trumptweets.adapter.TagAdapter;
import com.belmera.trumptweets.binding.TagListItemBinding;
import com.belmera.trumptweets.di.module.FragmentModule;
import com.belmera.trumptweets.model.Tag;
import com.belmera.trumptweets.model.TagItem;
import com.belmera.trumptweets.support.GsonAdapterFactoryProvider;
import com.google.gson.GsonBuilder;

import io.reactivex.observers.TestObserver;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J14: a tag row shows the tag; a tap emits it on MainActivity's tag relay, which shows home on the back stack. */
@RunWith(RobolectricTestRunner.class)
public class TagRowTest extends ServerTestBase {

    @Test
    public void tagRowShowsTheTagAndATapShowsHome() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("home");
        // The timestamp is now minus 2 × 86,400,000 ms (48 hours), computed at run time, so the
        // row always reads "2 days ago".
        TagItem<Tag> item = TagItem.typeAdapter(new GsonBuilder().registerTypeAdapterFactory(GsonAdapterFactoryProvider.create()).create())
                .fromJson("{\"tag\":{\"tag_id\":3,\"tag\":\"media\"},\"description\":\"Videos and speeches\",\"timestamp\":"
                        + (System.currentTimeMillis() - 2 * 86400000L) + "}");
        // Built on main.tagSubject, so a click on the row reaches the activity.
        TagAdapter adapter = new FragmentModule(null).createTagAdapter(main.tagSubject);
        adapter.setItems(Collections.singletonList(item));
        // The FrameLayout is only a parent to inflate into; view type 0 is used and the adapter is
        // bound directly, with no RecyclerView.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(main), 0);
        adapter.bindViewHolder(holder, 0);
        TagListItemBinding row = DataBindingUtil.getBinding(holder.itemView);

        assertEquals("media", row.tagNameView.getText().toString());
        assertEquals("2 days ago", row.tagCountView.getText().toString());
        ArrayList<View> found = new ArrayList<>();
        holder.itemView.findViewsWithText(found, "Videos and speeches", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());

        // Subscribed before the click, so the emission is captured.
        TestObserver<Tag> emitted = main.tagSubject.test();
        row.tagContainer.performClick();
        emitted.assertValue(item.getTag());
        // The activity reacts asynchronously, so the test waits for the single back-stack entry.
        runUntil(() -> main.getSupportFragmentManager().getBackStackEntryCount() == 1);
        Fragment shown = main.getSupportFragmentManager().findFragmentByTag("home");
        // A new instance under the same tag, not the original home fragment.
        assertTrue(shown instanceof StatusFragment && shown != home);
    }
}
