/*
 * Supplies the home TweetAdapter for Dagger. get() resolves the activity and the Rsvp
 * StatusRepository from their providers, and the static provideHomeAdapter passes them to
 * FragmentModule.createHomeAdapter. It has the same shape and type as FavoritesAdapterFactory, so
 * the two differ only in which module method they call.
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
 * Supplies the home adapter. provideHomeAdapter calls
 * createHomeAdapter, so the TweetAdapter gets 2 as its last argument.
 */
public final class HomeAdapterFactory implements Factory<TweetAdapter> {
  private final FragmentModule module;

  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<StatusRepository<Rsvp>> listProvider;

  public HomeAdapterFactory(FragmentModule module, Provider<AppCompatActivity> activityProvider, Provider<StatusRepository<Rsvp>> listProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.listProvider = listProvider;
  }

  public static HomeAdapterFactory create(FragmentModule module, Provider<AppCompatActivity> activityProvider, Provider<StatusRepository<Rsvp>> listProvider) {
    // Stores the providers without calling them; construction resolves nothing.
    return new HomeAdapterFactory(module, activityProvider, listProvider);
  }

  public static TweetAdapter provideHomeAdapter(FragmentModule module, AppCompatActivity activity,
      StatusRepository<Rsvp> list) {
    // A null from createHomeAdapter throws NullPointerException with this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(module.createHomeAdapter(activity, list), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TweetAdapter get() {
    // The activity and repository are fetched on each call, and each call returns a new adapter.
    return provideHomeAdapter(module, activityProvider.get(), listProvider.get());
  }
}
