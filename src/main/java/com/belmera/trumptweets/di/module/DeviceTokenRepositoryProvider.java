/*
 * Builds a DeviceTokenRepository for Dagger. The constructor and create only store the DataModule
 * and five providers. Each get() resolves all five and passes them to the static
 * provideDeviceTokenRepository, which delegates to createDeviceTokenRepository and rejects a null
 * result. Nothing is cached here, so each get() asks the module again, and any sharing of the
 * relays or the repository comes from how the providers themselves are scoped.
 */
package com.belmera.trumptweets.di.module;

import android.content.SharedPreferences;

import com.belmera.trumptweets.model.StatusRepository;
import com.belmera.trumptweets.model.UserProfile;
import com.belmera.trumptweets.repository.DeviceTokenRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for DeviceTokenRepository, built by DataModule.createDeviceTokenRepository from five
 * dependencies.
 */
public final class DeviceTokenRepositoryProvider implements Factory<DeviceTokenRepository> {
  private final DataModule module;

  /**
   * Supplies the model-package StatusRepository, which the module receives as its repository
   * argument.
   */
  private final Provider<StatusRepository> statusRepositoryProvider;

  /**
   * Supplies the SharedPreferences passed to the module as prefs; this provider decides which
   * preferences file that is, not this class.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * Holds the UserProfile relay that feeds the profileRelay parameter.
   */
  private final Provider<com.jakewharton.rxrelay2.PublishRelay<UserProfile>> profileRelayProvider;

  /**
   * Feeds the reactionRelay parameter of createDeviceTokenRepository.
   */
  private final Provider<com.jakewharton.rxrelay2.PublishRelay<Object>> objectRelayProvider;

  /**
   * Object-to-Object transformer passed last to the module; TransformerFactory in this package
   * produces this same type.
   */
  private final Provider<io.reactivex.ObservableTransformer<Object, Object>> transformerProvider;

  public DeviceTokenRepositoryProvider(DataModule module, Provider<StatusRepository> statusRepositoryProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<com.jakewharton.rxrelay2.PublishRelay<UserProfile>> profileRelayProvider,
      Provider<com.jakewharton.rxrelay2.PublishRelay<Object>> objectRelayProvider,
      Provider<io.reactivex.ObservableTransformer<Object, Object>> transformerProvider) {
    // No provider is called here, so building the factory creates none of its dependencies.
    this.module = module;
    this.statusRepositoryProvider = statusRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.profileRelayProvider = profileRelayProvider;
    this.objectRelayProvider = objectRelayProvider;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public DeviceTokenRepository get() {
    // The providers are asked in parameter order: repository, preferences, profile relay, object
    // relay, transformer. This class keeps none of the results.
    return provideDeviceTokenRepository(module, statusRepositoryProvider.get(), preferencesProvider.get(), profileRelayProvider.get(), objectRelayProvider.get(), transformerProvider.get());
  }

  public static DeviceTokenRepositoryProvider create(DataModule module,
      Provider<StatusRepository> statusRepositoryProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<com.jakewharton.rxrelay2.PublishRelay<UserProfile>> profileRelayProvider,
      Provider<com.jakewharton.rxrelay2.PublishRelay<Object>> objectRelayProvider,
      Provider<io.reactivex.ObservableTransformer<Object, Object>> transformerProvider) {
    return new DeviceTokenRepositoryProvider(module, statusRepositoryProvider, preferencesProvider, profileRelayProvider, objectRelayProvider, transformerProvider);
  }

  /**
   * Can be called directly with ready-made arguments, bypassing the providers; get() is only a
   * wrapper that fills them in.
   */
  public static DeviceTokenRepository provideDeviceTokenRepository(DataModule instance,
      StatusRepository repository, SharedPreferences prefs,
      com.jakewharton.rxrelay2.PublishRelay<UserProfile> profileRelay, com.jakewharton.rxrelay2.PublishRelay<Object> reactionRelay,
      io.reactivex.ObservableTransformer<Object, Object> transformer) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.createDeviceTokenRepository(repository, prefs, profileRelay, reactionRelay, transformer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
