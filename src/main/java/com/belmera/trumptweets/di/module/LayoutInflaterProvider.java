/*
 * Dagger Factory for a LayoutInflater: it asks activityProvider for the AppCompatActivity and
 * passes it to ActivityModule.provideLayoutInflater, which returns that activity's inflater.
 */
package com.belmera.trumptweets.di.module;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LayoutInflaterProvider implements Factory<LayoutInflater> {
  private final ActivityModule activityModule;

  private final Provider<AppCompatActivity> activityProvider;

  public LayoutInflaterProvider(ActivityModule activityModule,
      Provider<AppCompatActivity> activityProvider) {
    this.activityModule = activityModule;
    this.activityProvider = activityProvider;
  }

  @Override
  public LayoutInflater get() {
    // The activity comes from activityProvider, not from the module's field; if activityProvider
    // is an ActivityProvider over the same module, both are the same activity.
    return provideLayoutInflater(activityModule, activityProvider.get());
  }

  public static LayoutInflaterProvider create(ActivityModule activityModule,
      Provider<AppCompatActivity> activityProvider) {
    return new LayoutInflaterProvider(activityModule, activityProvider);
  }

  public static LayoutInflater provideLayoutInflater(ActivityModule instance,
      AppCompatActivity activity) {
    // A null inflater fails here with NullPointerException.
    return Preconditions.checkNotNull(instance.provideLayoutInflater(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
