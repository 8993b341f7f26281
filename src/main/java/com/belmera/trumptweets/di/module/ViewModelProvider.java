package com.belmera.trumptweets.di.module;

import android.content.SharedPreferences;

import com.belmera.trumptweets.model.StatusRepository;
import com.belmera.trumptweets.model.UserProfile;
import com.belmera.trumptweets.repository.DeviceTokenRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for DeviceTokenRepository, built by DataModule.createViewModel from five
 * dependencies.
 */
public final class ViewModelProvider implements Factory<DeviceTokenRepository> {
  private final DataModule module;

  private final Provider<StatusRepository> repositoryProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * Holds the UserProfile relay that feeds the profileRelay parameter, whatever its field name
   * says.
   */
  private final Provider<com.jakewharton.rxrelay2.PublishRelay<UserProfile>> tagRelayProvider;

  /**
   * Feeds the reactionRelay parameter of createViewModel.
   */
  private final Provider<com.jakewharton.rxrelay2.PublishRelay<Object>> objectRelayProvider;

  private final Provider<io.reactivex.ObservableTransformer<Object, Object>> transformerProvider;

  public ViewModelProvider(DataModule module, Provider<StatusRepository> repositoryProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<com.jakewharton.rxrelay2.PublishRelay<UserProfile>> tagRelayProvider,
      Provider<com.jakewharton.rxrelay2.PublishRelay<Object>> objectRelayProvider,
      Provider<io.reactivex.ObservableTransformer<Object, Object>> transformerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.tagRelayProvider = tagRelayProvider;
    this.objectRelayProvider = objectRelayProvider;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public DeviceTokenRepository get() {
    // The providers are asked in parameter order: repository, preferences, profile relay, object
    // relay, transformer. This class keeps none of the results.
    return provideViewModel(module, repositoryProvider.get(), preferencesProvider.get(), tagRelayProvider.get(), objectRelayProvider.get(), transformerProvider.get());
  }

  public static ViewModelProvider create(DataModule module,
      Provider<StatusRepository> repositoryProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<com.jakewharton.rxrelay2.PublishRelay<UserProfile>> tagRelayProvider,
      Provider<com.jakewharton.rxrelay2.PublishRelay<Object>> objectRelayProvider,
      Provider<io.reactivex.ObservableTransformer<Object, Object>> transformerProvider) {
    return new ViewModelProvider(module, repositoryProvider, preferencesProvider, tagRelayProvider, objectRelayProvider, transformerProvider);
  }

  public static DeviceTokenRepository provideViewModel(DataModule instance,
      StatusRepository repository, SharedPreferences prefs,
      com.jakewharton.rxrelay2.PublishRelay<UserProfile> profileRelay, com.jakewharton.rxrelay2.PublishRelay<Object> reactionRelay,
      io.reactivex.ObservableTransformer<Object, Object> transformer) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.createViewModel(repository, prefs, profileRelay, reactionRelay, transformer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
