package com.belmera.trumptweets.di.module;

import com.belmera.trumptweets.model.UserProfile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory that calls DataModule.provideTweetRelay on every get(); it holds only the module.
 */
public final class TweetRelayProvider implements Factory<com.jakewharton.rxrelay2.PublishRelay<UserProfile>> {
  private final DataModule module;

  public TweetRelayProvider(DataModule module) {
    this.module = module;
  }

  @Override
  public com.jakewharton.rxrelay2.PublishRelay<UserProfile> get() {
    return provideTweetRelay(module);
  }

  public static TweetRelayProvider create(DataModule module) {
    return new TweetRelayProvider(module);
  }

  public static com.jakewharton.rxrelay2.PublishRelay<UserProfile> provideTweetRelay(DataModule instance) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideTweetRelay(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
