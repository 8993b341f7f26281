/*
 * Supplies a BriteDatabase to Dagger by pulling a SqlBrite and an SQLiteOpenHelper from their
 * providers and passing both to DatabaseModule.createDatabase. Nothing is kept here, so each get()
 * call asks both providers again and runs createDatabase again.
 */
package com.belmera.trumptweets.di.module;

import android.database.sqlite.SQLiteOpenHelper;

import com.squareup.sqlbrite2.BriteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseFactory implements Factory<BriteDatabase> {
  private final DatabaseModule module;

  private final Provider<com.squareup.sqlbrite2.SqlBrite> sqlBriteProvider;

  private final Provider<SQLiteOpenHelper> helperProvider;

  public DatabaseFactory(DatabaseModule module, Provider<com.squareup.sqlbrite2.SqlBrite> sqlBriteProvider, Provider<SQLiteOpenHelper> helperProvider) {
    this.module = module;
    this.sqlBriteProvider = sqlBriteProvider;
    this.helperProvider = helperProvider;
  }

  /**
   * Mirrors the constructor, while the static provideDatabase lets callers that already hold both
   * dependencies skip the Provider wrappers.
   */
  public static DatabaseFactory create(DatabaseModule module, Provider<com.squareup.sqlbrite2.SqlBrite> sqlBriteProvider, Provider<SQLiteOpenHelper> helperProvider) {
    return new DatabaseFactory(module, sqlBriteProvider, helperProvider);
  }

  public static BriteDatabase provideDatabase(DatabaseModule module, com.squareup.sqlbrite2.SqlBrite sqlBrite, SQLiteOpenHelper helper) {
    // checkNotNull throws a NullPointerException with this message if createDatabase returns null,
    // so a caller never receives null from here.
    return Preconditions.checkNotNull(module.createDatabase(sqlBrite, helper), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BriteDatabase get() {
    return provideDatabase(module, sqlBriteProvider.get(), helperProvider.get());
  }
}
