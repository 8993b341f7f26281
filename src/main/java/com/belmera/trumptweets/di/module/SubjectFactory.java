package com.belmera.trumptweets.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the f.a.h_2 subject. Each get() calls the module again, so this class never
 * shares one instance between callers.
 */
public final class SubjectFactory implements Factory<io.reactivex.ObservableTransformer<Object, Object>> {
  private final AppModule module;

  public SubjectFactory(AppModule module) {
    this.module = module;
  }

  public static SubjectFactory create(AppModule module) {
    return new SubjectFactory(module);
  }

  public static io.reactivex.ObservableTransformer<Object, Object> provideSubject(AppModule module) {
    return Preconditions.checkNotNull(module.provideSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public io.reactivex.ObservableTransformer<Object, Object> get() {
    return provideSubject(module);
  }
}
