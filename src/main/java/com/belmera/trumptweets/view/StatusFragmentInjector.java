/*
 * Fills StatusFragment's repository and two adapter fields. Both adapter setters take the same
 * TweetAdapter type, so the method called, not the type, decides which field an adapter lands in.
 */
package com.belmera.trumptweets.view;

import com.belmera.trumptweets.adapter.TweetAdapter;
import com.belmera.trumptweets.model.Rsvp;
import com.belmera.trumptweets.repository.StatusRepository;

public final class StatusFragmentInjector {
    public static void injectStatusRepository(StatusFragment instance, StatusRepository<Rsvp> statusRepository) {
        instance.statusRepository = statusRepository;
    }

    public static void injectHomeAdapter(StatusFragment instance, TweetAdapter homeAdapter) {
        instance.homeAdapter = homeAdapter;
    }

    public static void injectFavoritesAdapter(StatusFragment instance, TweetAdapter favoritesAdapter) {
        instance.favoritesAdapter = favoritesAdapter;
    }
}
