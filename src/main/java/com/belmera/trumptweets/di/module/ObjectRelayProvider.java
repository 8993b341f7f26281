/*
 * Dagger Factory for the PublishRelay of Object made by DataModule.provideObjectRelay.
 */
package com.belmera.trumptweets.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ObjectRelayProvider implements Factory<com.jakewharton.rxrelay2.PublishRelay<Object>> {
  private final DataModule module;

  public ObjectRelayProvider(DataModule module) {
    this.module = module;
  }

  @Override
  public com.jakewharton.rxrelay2.PublishRelay<Object> get() {
    return provideObjectRelay(module);
  }

  public static ObjectRelayProvider create(DataModule module) {
    return new ObjectRelayProvider(module);
  }

  /**
   * Each call creates a fresh relay, so events pushed into one returned relay reach only
   * subscribers of that same instance; a null result raises NullPointerException.
   */
  public static com.jakewharton.rxrelay2.PublishRelay<Object> provideObjectRelay(DataModule instance) {
    return Preconditions.checkNotNull(instance.provideObjectRelay(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
