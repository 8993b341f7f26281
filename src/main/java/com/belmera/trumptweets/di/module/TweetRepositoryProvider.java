/*
 * Dagger Factory for TweetRepository: it pulls the model StatusRepository and the scheduler
 * transformer from their providers and passes them to DataModule.createTweetRepository, which
 * wraps them in a new TweetRepository.
 */
package com.belmera.trumptweets.di.module;

import com.belmera.trumptweets.model.StatusRepository;
import com.belmera.trumptweets.repository.TweetRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TweetRepositoryProvider implements Factory<TweetRepository> {
  private final DataModule module;

  /**
   * Raw Provider of the model StatusRepository, not the generic repository.StatusRepository that
   * ItemListProvider returns.
   */
  private final Provider<StatusRepository> statusRepositoryProvider;

  /**
   * Transformer of Object to Object, the same type AppModule.provideTransformer returns.
   */
  private final Provider<io.reactivex.ObservableTransformer<Object, Object>> transformerProvider;

  public TweetRepositoryProvider(DataModule module,
      Provider<StatusRepository> statusRepositoryProvider,
      Provider<io.reactivex.ObservableTransformer<Object, Object>> transformerProvider) {
    this.module = module;
    this.statusRepositoryProvider = statusRepositoryProvider;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public TweetRepository get() {
    // The StatusRepository is requested before the transformer. Whatever statusRepositoryProvider
    // returns is wrapped as is, and this class keeps neither.
    return provideTweetRepository(module, statusRepositoryProvider.get(), transformerProvider.get());
  }

  /**
   * Static creator that only stores the providers, so nothing is built until get() is called.
   */
  public static TweetRepositoryProvider create(DataModule module,
      Provider<StatusRepository> statusRepositoryProvider,
      Provider<io.reactivex.ObservableTransformer<Object, Object>> transformerProvider) {
    return new TweetRepositoryProvider(module, statusRepositoryProvider, transformerProvider);
  }

  /**
   * Usable without a factory instance; a null TweetRepository from the module raises
   * NullPointerException with the message below.
   */
  public static TweetRepository provideTweetRepository(DataModule instance,
      StatusRepository repository, io.reactivex.ObservableTransformer<Object, Object> transformer) {
    return Preconditions.checkNotNull(instance.createTweetRepository(repository, transformer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
