/*
 * Supplies an SQLiteOpenHelper to Dagger by resolving a Context from its provider and handing it
 * to DatabaseModule.createOpenHelper. An SQLiteOpenHelper is also the type that DatabaseFactory
 * takes, alongside a SqlBrite.
 */
package com.belmera.trumptweets.di.module;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OpenHelperFactory implements Factory<SQLiteOpenHelper> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public OpenHelperFactory(DatabaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static OpenHelperFactory create(DatabaseModule module, Provider<Context> contextProvider) {
    return new OpenHelperFactory(module, contextProvider);
  }

  public static SQLiteOpenHelper provideOpenHelper(DatabaseModule module, Context context) {
    // A null from createOpenHelper fails here with a NullPointerException instead of reaching the
    // database setup.
    return Preconditions.checkNotNull(module.createOpenHelper(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SQLiteOpenHelper get() {
    // The Context is fetched on every get(), and each call runs createOpenHelper again.
    return provideOpenHelper(module, contextProvider.get());
  }
}
