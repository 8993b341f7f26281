package com.belmera.trumptweets.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() calls provideSqlBrite, so every call builds a new builder, logger and result.
 */
public final class SqlBriteFactory implements Factory<c.e.a.e_2> {
  private final AppModule2 module;

  public SqlBriteFactory(AppModule2 module) {
    this.module = module;
  }

  public static SqlBriteFactory create(AppModule2 module) {
    return new SqlBriteFactory(module);
  }

  public static c.e.a.e_2 provideSqlBrite(AppModule2 module) {
    return Preconditions.checkNotNull(module.provideSqlBrite(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public c.e.a.e_2 get() {
    return provideSqlBrite(module);
  }
}
