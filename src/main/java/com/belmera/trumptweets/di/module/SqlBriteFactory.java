package com.belmera.trumptweets.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() calls provideSqlBrite, so every call builds a new builder, logger and result.
 */
public final class SqlBriteFactory implements Factory<com.squareup.sqlbrite2.SqlBrite> {
  private final AppModule2 module;

  public SqlBriteFactory(AppModule2 module) {
    this.module = module;
  }

  public static SqlBriteFactory create(AppModule2 module) {
    return new SqlBriteFactory(module);
  }

  public static com.squareup.sqlbrite2.SqlBrite provideSqlBrite(AppModule2 module) {
    return Preconditions.checkNotNull(module.provideSqlBrite(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public com.squareup.sqlbrite2.SqlBrite get() {
    return provideSqlBrite(module);
  }
}
