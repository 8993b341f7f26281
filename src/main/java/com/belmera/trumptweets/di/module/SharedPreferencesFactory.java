/*
 * Supplies SharedPreferences to Dagger. get() resolves a Context and passes it to
 * AppModule.provideSharedPreferences, then checks that the module did not return null.
 */
package com.belmera.trumptweets.di.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public SharedPreferencesFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static SharedPreferencesFactory create(AppModule module, Provider<Context> contextProvider) {
    return new SharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideSharedPreferences(AppModule module, Context context) {
    // Throws a NullPointerException with this message when the module returns null, so injected
    // preferences are never null.
    return Preconditions.checkNotNull(module.provideSharedPreferences(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SharedPreferences get() {
    // No instance is kept, so each get() calls the module again with a newly resolved Context.
    return provideSharedPreferences(module, contextProvider.get());
  }
}
