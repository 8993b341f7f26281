/*
 * Creates the list adapters used by fragments: two TweetAdapter variants over a StatusRepository
 * of Rsvp items, told apart only by their integer argument, and a TagAdapter built on a shared
 * PublishRelay of Tag.
 */
package com.belmera.trumptweets.di.module;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.jakewharton.rxrelay2.PublishRelay;

import com.belmera.trumptweets.adapter.TagAdapter;
import com.belmera.trumptweets.adapter.TweetAdapter;
import com.belmera.trumptweets.model.Rsvp;
import com.belmera.trumptweets.model.Tag;
import com.belmera.trumptweets.repository.StatusRepository;
import com.belmera.trumptweets.view.MainActivity;

public class FragmentModule {

    public FragmentModule(Fragment fragment) {
    }

    /**
     * The activity must be a MainActivity, because any other AppCompatActivity makes the cast
     * throw ClassCastException.
     */
    public TweetAdapter createHomeAdapter(AppCompatActivity activity, StatusRepository<Rsvp> list) {
        // The last argument, 2, is what separates this home adapter from the favorites adapter, which
        // passes 1.
        return new TweetAdapter((MainActivity) activity, list, 2);
    }

    /**
     * The same cast rule applies here.
     */
    public TweetAdapter createFavoritesAdapter(AppCompatActivity activity, StatusRepository<Rsvp> list) {
        return new TweetAdapter((MainActivity) activity, list, 1);
    }

    public TagAdapter createTagAdapter(PublishRelay<Tag> tagRelay) {
        return new TagAdapter(tagRelay);
    }
}
