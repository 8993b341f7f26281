/*
 * Dagger Factory for the repository.StatusRepository of Rsvp made by DataModule.createItemList.
 */
package com.belmera.trumptweets.di.module;

import com.belmera.trumptweets.repository.StatusRepository;
import com.belmera.trumptweets.model.Rsvp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ItemListProvider implements Factory<StatusRepository<Rsvp>> {
  private final DataModule module;

  public ItemListProvider(DataModule module) {
    this.module = module;
  }

  @Override
  public StatusRepository<Rsvp> get() {
    return provideItemList(module);
  }

  public static ItemListProvider create(DataModule module) {
    return new ItemListProvider(module);
  }

  /**
   * createItemList constructs a new repository with its no-argument constructor each time, so two
   * get() calls never return the same object; a null result raises NullPointerException.
   */
  public static StatusRepository<Rsvp> provideItemList(DataModule instance) {
    return Preconditions.checkNotNull(instance.createItemList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
