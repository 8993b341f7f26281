/*
 * Builds a StatusRepository for Dagger from DataModule, an SQLiteOpenHelper, a BriteDatabase and
 * ApiService. The constructor and create only keep the providers. get() resolves the three
 * dependencies and passes them to the static provideStatusRepository, which delegates to
 * createStatusRepository and rejects a null. The module receives both the raw helper and the
 * wrapped database.
 */
package com.belmera.trumptweets.di.module;

import android.database.sqlite.SQLiteOpenHelper;

import com.belmera.trumptweets.model.StatusRepository;
import com.belmera.trumptweets.service.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for StatusRepository, built through DataModule.createStatusRepository on every
 * get().
 */
public final class StatusRepositoryProvider implements Factory<StatusRepository> {
  private final DataModule module;

  /**
   * Passed to the module as dbHelper, a separate argument from the BriteDatabase that
   * databaseProvider supplies.
   */
  private final Provider<SQLiteOpenHelper> dbHelperProvider;

  /**
   * Supplies the value that the module receives as its database parameter.
   */
  private final Provider<com.squareup.sqlbrite2.BriteDatabase> databaseProvider;

  private final Provider<ApiService> serviceProvider;

  public StatusRepositoryProvider(DataModule module, Provider<SQLiteOpenHelper> dbHelperProvider,
      Provider<com.squareup.sqlbrite2.BriteDatabase> databaseProvider, Provider<ApiService> serviceProvider) {
    this.module = module;
    this.dbHelperProvider = dbHelperProvider;
    this.databaseProvider = databaseProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public StatusRepository get() {
    // The providers are asked in order: database helper, then the BriteDatabase, then ApiService.
    return provideStatusRepository(module, dbHelperProvider.get(), databaseProvider.get(), serviceProvider.get());
  }

  public static StatusRepositoryProvider create(DataModule module,
      Provider<SQLiteOpenHelper> dbHelperProvider, Provider<com.squareup.sqlbrite2.BriteDatabase> databaseProvider,
      Provider<ApiService> serviceProvider) {
    // Equivalent to the constructor; it calls none of the providers.
    return new StatusRepositoryProvider(module, dbHelperProvider, databaseProvider, serviceProvider);
  }

  /**
   * Callable with ready-made arguments; get() only fills them in from the providers.
   */
  public static StatusRepository provideStatusRepository(DataModule instance,
      SQLiteOpenHelper dbHelper, com.squareup.sqlbrite2.BriteDatabase database, ApiService service) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.createStatusRepository(dbHelper, database, service), "Cannot return null from a non-@Nullable @Provides method");
  }
}
