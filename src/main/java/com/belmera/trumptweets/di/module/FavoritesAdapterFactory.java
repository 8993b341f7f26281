/*
 * Supplies a TweetAdapter for Dagger from the FragmentModule, the activity and an Rsvp
 * StatusRepository. get() resolves the activity and the repository. The static
 * provideFavoritesAdapter then hands them to createFavoritesAdapter and rejects a null result with
 * NullPointerException. This class keeps no adapter, so each get() asks the module again.
 */
package com.belmera.trumptweets.di.module;

import androidx.appcompat.app.AppCompatActivity;

import com.belmera.trumptweets.adapter.TweetAdapter;
import com.belmera.trumptweets.model.Rsvp;
import com.belmera.trumptweets.repository.StatusRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the favorites adapter. provideFavoritesAdapter calls createFavoritesAdapter, which passes 1, while
 * HomeAdapterFactory passes 2. Both produce the same TweetAdapter type.
 */
public final class FavoritesAdapterFactory implements Factory<TweetAdapter> {
  private final FragmentModule module;

  private final Provider<AppCompatActivity> activityProvider;

  /**
   * The Rsvp repository is resolved on every get(), not when the factory is built.
   */
  private final Provider<StatusRepository<Rsvp>> listProvider;

  public FavoritesAdapterFactory(FragmentModule module, Provider<AppCompatActivity> activityProvider,
      Provider<StatusRepository<Rsvp>> listProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.listProvider = listProvider;
  }

  public static FavoritesAdapterFactory create(FragmentModule module, Provider<AppCompatActivity> activityProvider,
      Provider<StatusRepository<Rsvp>> listProvider) {
    // Builds the factory without resolving either provider.
    return new FavoritesAdapterFactory(module, activityProvider, listProvider);
  }

  public static TweetAdapter provideFavoritesAdapter(FragmentModule module, AppCompatActivity activity,
      StatusRepository<Rsvp> list) {
    // If this called createHomeAdapter instead, both factories would return identically configured
    // adapters.
    return Preconditions.checkNotNull(module.createFavoritesAdapter(activity, list), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TweetAdapter get() {
    // Resolves the activity first and then the repository, each time it is called.
    return provideFavoritesAdapter(module, activityProvider.get(), listProvider.get());
  }
}
