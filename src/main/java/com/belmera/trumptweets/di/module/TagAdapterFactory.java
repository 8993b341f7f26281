/*
 * Supplies a TagAdapter for Dagger. get() takes a PublishRelay<Tag> from its provider and passes
 * it, through the static provideTagAdapter, to FragmentModule.createTagAdapter. Nothing is cached,
 * so every call reaches the module.
 */
package com.belmera.trumptweets.di.module;

import com.belmera.trumptweets.adapter.TagAdapter;
import com.belmera.trumptweets.model.Tag;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wraps whatever PublishRelay<Tag> the provider returns in a new TagAdapter on each get().
 */
public final class TagAdapterFactory implements Factory<TagAdapter> {
  private final FragmentModule module;

  /**
   * Whether adapters built by separate get() calls share one relay depends on this provider, not
   * on this class.
   */
  private final Provider<com.jakewharton.rxrelay2.PublishRelay<Tag>> tagProvider;

  public TagAdapterFactory(FragmentModule module, Provider<com.jakewharton.rxrelay2.PublishRelay<Tag>> tagProvider) {
    this.module = module;
    this.tagProvider = tagProvider;
  }

  public static TagAdapterFactory create(FragmentModule module, Provider<com.jakewharton.rxrelay2.PublishRelay<Tag>> tagProvider) {
    // Stores the arguments; the relay is not fetched until get().
    return new TagAdapterFactory(module, tagProvider);
  }

  public static TagAdapter provideTagAdapter(FragmentModule module, com.jakewharton.rxrelay2.PublishRelay<Tag> tagRelay) {
    // A null from the module raises NullPointerException.
    return Preconditions.checkNotNull(module.createTagAdapter(tagRelay), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TagAdapter get() {
    return provideTagAdapter(module, tagProvider.get());
  }
}
