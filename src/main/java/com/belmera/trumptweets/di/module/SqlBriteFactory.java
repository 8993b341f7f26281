/*
 * Supplies the SqlBrite instance to Dagger by calling DatabaseModule.provideSqlBrite, which takes
 * no other dependencies.
 */
package com.belmera.trumptweets.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SqlBriteFactory implements Factory<com.squareup.sqlbrite2.SqlBrite> {
  private final DatabaseModule module;

  public SqlBriteFactory(DatabaseModule module) {
    this.module = module;
  }

  public static SqlBriteFactory create(DatabaseModule module) {
    return new SqlBriteFactory(module);
  }

  public static com.squareup.sqlbrite2.SqlBrite provideSqlBrite(DatabaseModule module) {
    // A null from the module throws a NullPointerException here rather than surfacing later in
    // code that uses it.
    return Preconditions.checkNotNull(module.provideSqlBrite(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public com.squareup.sqlbrite2.SqlBrite get() {
    return provideSqlBrite(module);
  }
}
