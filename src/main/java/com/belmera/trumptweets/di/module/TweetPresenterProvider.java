package com.belmera.trumptweets.di.module;

import androidx.appcompat.app.AppCompatActivity;

import com.belmera.trumptweets.support.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for AnalyticsTracker, which ActivityModule builds anew on each get().
 */
public final class TweetPresenterProvider implements Factory<AnalyticsTracker> {
  private final ActivityModule activityModule;

  private final Provider<AppCompatActivity> activityProvider;

  public TweetPresenterProvider(ActivityModule activityModule,
      Provider<AppCompatActivity> activityProvider) {
    this.activityModule = activityModule;
    this.activityProvider = activityProvider;
  }

  @Override
  public AnalyticsTracker get() {
    // The activity comes from the injected provider, not from activityModule's own field, so the
    // two may differ.
    return provideTweetPresenter(activityModule, activityProvider.get());
  }

  public static TweetPresenterProvider create(ActivityModule activityModule,
      Provider<AppCompatActivity> activityProvider) {
    return new TweetPresenterProvider(activityModule, activityProvider);
  }

  public static AnalyticsTracker provideTweetPresenter(ActivityModule instance,
      AppCompatActivity activity) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.createTweetPresenter(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
