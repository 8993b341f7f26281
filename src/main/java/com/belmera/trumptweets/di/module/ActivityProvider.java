/*
 * Dagger Factory that hands out the activity stored in an ActivityModule.
 */
package com.belmera.trumptweets.di.module;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityProvider implements Factory<AppCompatActivity> {
  private final ActivityModule activityModule;

  public ActivityProvider(ActivityModule activityModule) {
    this.activityModule = activityModule;
  }

  @Override
  public AppCompatActivity get() {
    return provideActivity(activityModule);
  }

  public static ActivityProvider create(ActivityModule activityModule) {
    return new ActivityProvider(activityModule);
  }

  /**
   * Throws NullPointerException with the given message when getActivity returns null, so a module
   * built with a null activity fails here on first use, not at construction.
   */
  public static AppCompatActivity provideActivity(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
