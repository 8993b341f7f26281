/*
 * Supplies a PublishRelay<UserProfile>, the same type DeviceTokenRepositoryProvider takes as its
 * profile relay. get() goes through the static provideProfileRelay, which asks DataModule for the
 * relay and rejects a null one.
 */
package com.belmera.trumptweets.di.module;

import com.belmera.trumptweets.model.UserProfile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory that calls DataModule.provideProfileRelay on every get(); it holds only the module.
 */
public final class ProfileRelayProvider implements Factory<com.jakewharton.rxrelay2.PublishRelay<UserProfile>> {
  private final DataModule module;

  public ProfileRelayProvider(DataModule module) {
    this.module = module;
  }

  @Override
  public com.jakewharton.rxrelay2.PublishRelay<UserProfile> get() {
    // Sharing one relay between callers needs the module or an outer scope to return the same
    // instance; this method adds no sharing.
    return provideProfileRelay(module);
  }

  public static ProfileRelayProvider create(DataModule module) {
    return new ProfileRelayProvider(module);
  }

  public static com.jakewharton.rxrelay2.PublishRelay<UserProfile> provideProfileRelay(DataModule instance) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideProfileRelay(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
