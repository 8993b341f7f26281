package com.belmera.trumptweets.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the f.a.h_2 subject. Each get() calls the module again, so this class never
 * shares one instance between callers.
 */
public final class SubjectFactory implements Factory<f.a.h_2<Object, Object>> {
  private final AppModule module;

  public SubjectFactory(AppModule module) {
    this.module = module;
  }

  public static SubjectFactory create(AppModule module) {
    return new SubjectFactory(module);
  }

  public static f.a.h_2<Object, Object> provideSubject(AppModule module) {
    return Preconditions.checkNotNull(module.provideSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public f.a.h_2<Object, Object> get() {
    return provideSubject(module);
  }
}
