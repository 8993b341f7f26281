/*
 * Creates an AnalyticsTracker for Dagger. get() resolves the activity from its provider and passes
 * it, with the stored ActivityModule, to the static provideAnalyticsTracker, which calls
 * createAnalyticsTracker and rejects a null result. The static methods let callers build the
 * factory or a tracker without an instance.
 */
package com.belmera.trumptweets.di.module;

import androidx.appcompat.app.AppCompatActivity;

import com.belmera.trumptweets.support.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for AnalyticsTracker, which ActivityModule builds anew on each get().
 */
public final class AnalyticsTrackerProvider implements Factory<AnalyticsTracker> {
  private final ActivityModule activityModule;

  private final Provider<AppCompatActivity> activityProvider;

  public AnalyticsTrackerProvider(ActivityModule activityModule,
      Provider<AppCompatActivity> activityProvider) {
    this.activityModule = activityModule;
    this.activityProvider = activityProvider;
  }

  @Override
  public AnalyticsTracker get() {
    // The activity comes from the injected provider, not from activityModule's own field, so the
    // two may differ.
    return provideAnalyticsTracker(activityModule, activityProvider.get());
  }

  public static AnalyticsTrackerProvider create(ActivityModule activityModule,
      Provider<AppCompatActivity> activityProvider) {
    // Stores the provider without calling it; no activity is resolved until the first get().
    return new AnalyticsTrackerProvider(activityModule, activityProvider);
  }

  public static AnalyticsTracker provideAnalyticsTracker(ActivityModule instance,
      AppCompatActivity activity) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.createAnalyticsTracker(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
