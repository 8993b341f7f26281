/*
 * Supplies the ObservableTransformer<Object, Object> from AppModule for Dagger. get() goes through
 * the static provideTransformer, which calls module.provideTransformer and checks the result for
 * null.
 */
package com.belmera.trumptweets.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the scheduler transformer. Each get() calls the module again, so this class never
 * shares one instance between callers.
 */
public final class TransformerFactory implements Factory<io.reactivex.ObservableTransformer<Object, Object>> {
  private final AppModule module;

  public TransformerFactory(AppModule module) {
    this.module = module;
  }

  public static TransformerFactory create(AppModule module) {
    return new TransformerFactory(module);
  }

  public static io.reactivex.ObservableTransformer<Object, Object> provideTransformer(AppModule module) {
    // A null transformer throws NullPointerException with this message instead of being returned.
    return Preconditions.checkNotNull(module.provideTransformer(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public io.reactivex.ObservableTransformer<Object, Object> get() {
    return provideTransformer(module);
  }
}
