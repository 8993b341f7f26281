package com.belmera.trumptweets.di.module;

import androidx.appcompat.app.AppCompatActivity;

import com.belmera.trumptweets.adapter.TweetAdapter;
import com.belmera.trumptweets.model.Rsvp;
import com.belmera.trumptweets.repository.StatusRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Despite the generic name, this supplies the grid adapter. provideAdapter calls
 * createGridAdapter, so the TweetAdapter gets 2 as its last argument.
 */
public final class AdapterFactory implements Factory<TweetAdapter> {
  private final FragmentModule module;

  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<StatusRepository<Rsvp>> listProvider;

  public AdapterFactory(FragmentModule module, Provider<AppCompatActivity> activityProvider, Provider<StatusRepository<Rsvp>> listProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.listProvider = listProvider;
  }

  public static AdapterFactory create(FragmentModule module, Provider<AppCompatActivity> activityProvider, Provider<StatusRepository<Rsvp>> listProvider) {
    return new AdapterFactory(module, activityProvider, listProvider);
  }

  public static TweetAdapter provideAdapter(FragmentModule module, AppCompatActivity activity,
      StatusRepository<Rsvp> list) {
    return Preconditions.checkNotNull(module.createGridAdapter(activity, list), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TweetAdapter get() {
    // The activity and repository are fetched on each call, and each call returns a new adapter.
    return provideAdapter(module, activityProvider.get(), listProvider.get());
  }
}
