/*
 * Dagger Factory for the PublishRelay of Tag made by DataModule.provideTagRelay.
 */
package com.belmera.trumptweets.di.module;

import com.belmera.trumptweets.model.Tag;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TagRelayProvider implements Factory<com.jakewharton.rxrelay2.PublishRelay<Tag>> {
  private final DataModule module;

  public TagRelayProvider(DataModule module) {
    this.module = module;
  }

  @Override
  public com.jakewharton.rxrelay2.PublishRelay<Tag> get() {
    return provideTagRelay(module);
  }

  public static TagRelayProvider create(DataModule module) {
    return new TagRelayProvider(module);
  }

  /**
   * A new relay is created on each call, so Tag events reach only subscribers of the same relay
   * instance; a null result raises NullPointerException.
   */
  public static com.jakewharton.rxrelay2.PublishRelay<Tag> provideTagRelay(DataModule instance) {
    return Preconditions.checkNotNull(instance.provideTagRelay(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
