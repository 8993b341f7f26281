package com.belmera.trumptweets.di.module;

import com.belmera.trumptweets.model.StatusRepository;
import com.belmera.trumptweets.repository.TweetRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for TweetRepository, which DataModule builds around a StatusRepository.
 */
public final class PurchaseManagerProvider implements Factory<TweetRepository> {
  private final DataModule module;

  private final Provider<StatusRepository> repositoryProvider;

  private final Provider<io.reactivex.ObservableTransformer<Object, Object>> transformerProvider;

  public PurchaseManagerProvider(DataModule module,
      Provider<StatusRepository> repositoryProvider,
      Provider<io.reactivex.ObservableTransformer<Object, Object>> transformerProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public TweetRepository get() {
    // The StatusRepository is requested before the transformer. Whatever repositoryProvider
    // returns is wrapped as is, and this class keeps neither.
    return providePurchaseManager(module, repositoryProvider.get(), transformerProvider.get());
  }

  public static PurchaseManagerProvider create(DataModule module,
      Provider<StatusRepository> repositoryProvider,
      Provider<io.reactivex.ObservableTransformer<Object, Object>> transformerProvider) {
    return new PurchaseManagerProvider(module, repositoryProvider, transformerProvider);
  }

  public static TweetRepository providePurchaseManager(DataModule instance,
      StatusRepository repository, io.reactivex.ObservableTransformer<Object, Object> transformer) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.createPurchaseManager(repository, transformer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
