package com.belmera.trumptweets.di.module;

import com.belmera.trumptweets.adapter.TagAdapter;
import com.belmera.trumptweets.model.Tag;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wraps whatever c.d.c.a<Tag> the provider returns in a new TagAdapter on each get().
 */
public final class TagPresenterFactory implements Factory<TagAdapter> {
  private final FragmentModule module;

  private final Provider<com.jakewharton.rxrelay2.PublishRelay<Tag>> tagProvider;

  public TagPresenterFactory(FragmentModule module, Provider<com.jakewharton.rxrelay2.PublishRelay<Tag>> tagProvider) {
    this.module = module;
    this.tagProvider = tagProvider;
  }

  public static TagPresenterFactory create(FragmentModule module, Provider<com.jakewharton.rxrelay2.PublishRelay<Tag>> tagProvider) {
    return new TagPresenterFactory(module, tagProvider);
  }

  public static TagAdapter provideTagPresenter(FragmentModule module, com.jakewharton.rxrelay2.PublishRelay<Tag> presenter) {
    // The name says presenter, but the product is a TagAdapter. A null from the module raises
    // NullPointerException.
    return Preconditions.checkNotNull(module.createTagPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TagAdapter get() {
    return provideTagPresenter(module, tagProvider.get());
  }
}
