package com.belmera.trumptweets.di.module;

import android.database.sqlite.SQLiteOpenHelper;

import com.belmera.trumptweets.model.StatusRepository;
import com.belmera.trumptweets.service.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for StatusRepository, built through DataModule.createTweetRepository on every
 * get().
 */
public final class TweetRepositoryProvider implements Factory<StatusRepository> {
  private final DataModule module;

  private final Provider<SQLiteOpenHelper> dbHelperProvider;

  /**
   * Supplies the value that the module receives as its clock parameter.
   */
  private final Provider<com.squareup.sqlbrite2.BriteDatabase> preferencesProvider;

  private final Provider<ApiService> serviceProvider;

  public TweetRepositoryProvider(DataModule module, Provider<SQLiteOpenHelper> dbHelperProvider,
      Provider<com.squareup.sqlbrite2.BriteDatabase> preferencesProvider, Provider<ApiService> serviceProvider) {
    this.module = module;
    this.dbHelperProvider = dbHelperProvider;
    this.preferencesProvider = preferencesProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public StatusRepository get() {
    // The providers are asked in order: database helper, then the c.e.a.a value, then ApiService.
    return provideTweetRepository(module, dbHelperProvider.get(), preferencesProvider.get(), serviceProvider.get());
  }

  public static TweetRepositoryProvider create(DataModule module,
      Provider<SQLiteOpenHelper> dbHelperProvider, Provider<com.squareup.sqlbrite2.BriteDatabase> preferencesProvider,
      Provider<ApiService> serviceProvider) {
    return new TweetRepositoryProvider(module, dbHelperProvider, preferencesProvider, serviceProvider);
  }

  public static StatusRepository provideTweetRepository(DataModule instance,
      SQLiteOpenHelper dbHelper, com.squareup.sqlbrite2.BriteDatabase clock, ApiService service) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.createTweetRepository(dbHelper, clock, service), "Cannot return null from a non-@Nullable @Provides method");
  }
}
