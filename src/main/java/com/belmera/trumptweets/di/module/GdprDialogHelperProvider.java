/*
 * Creates a GdprDialogHelper for Dagger. get() resolves the activity from its provider and passes
 * it, with the stored ActivityModule, to the static provideGdprDialogHelper. That method calls
 * createGdprDialogHelper and throws NullPointerException on a null result. create and
 * provideGdprDialogHelper are static, so callers can build the factory or a helper without an
 * instance.
 */
package com.belmera.trumptweets.di.module;

import androidx.appcompat.app.AppCompatActivity;

import com.belmera.trumptweets.support.GdprDialogHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for GdprDialogHelper, which ActivityModule builds anew on each get().
 */
public final class GdprDialogHelperProvider implements Factory<GdprDialogHelper> {
  private final ActivityModule activityModule;

  private final Provider<AppCompatActivity> activityProvider;

  public GdprDialogHelperProvider(ActivityModule activityModule,
      Provider<AppCompatActivity> activityProvider) {
    this.activityModule = activityModule;
    this.activityProvider = activityProvider;
  }

  @Override
  public GdprDialogHelper get() {
    // The activity comes from the injected provider, not from activityModule's own field, so the
    // two may differ.
    return provideGdprDialogHelper(activityModule, activityProvider.get());
  }

  public static GdprDialogHelperProvider create(ActivityModule activityModule,
      Provider<AppCompatActivity> activityProvider) {
    // Only stores the module and the provider; no activity is resolved before get().
    return new GdprDialogHelperProvider(activityModule, activityProvider);
  }

  public static GdprDialogHelper provideGdprDialogHelper(ActivityModule instance,
      AppCompatActivity activity) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.createGdprDialogHelper(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
