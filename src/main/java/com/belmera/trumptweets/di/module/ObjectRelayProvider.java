package com.belmera.trumptweets.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory that calls DataModule.provideObjectRelay on every get(); it holds only the
 * module.
 */
public final class ObjectRelayProvider implements Factory<c.d.c.a<Object>> {
  private final DataModule module;

  public ObjectRelayProvider(DataModule module) {
    this.module = module;
  }

  @Override
  public c.d.c.a<Object> get() {
    return provideObjectRelay(module);
  }

  public static ObjectRelayProvider create(DataModule module) {
    return new ObjectRelayProvider(module);
  }

  /**
   * Throws NullPointerException with this message if the module returns null.
   */
  public static c.d.c.a<Object> provideObjectRelay(DataModule instance) {
    return Preconditions.checkNotNull(instance.provideObjectRelay(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
