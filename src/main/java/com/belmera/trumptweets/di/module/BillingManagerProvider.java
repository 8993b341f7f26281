/*
 * Dagger Factory for BillingRepository: on each get() it draws a ReactiveBilling and a scheduler
 * transformer from their providers and passes both to DataModule.createBillingManager, which
 * constructs a new BillingRepository. The factory keeps only the module and the two providers,
 * never the repository it returns.
 */
package com.belmera.trumptweets.di.module;

import com.github.lukaspili.reactivebilling.ReactiveBilling;
import com.belmera.trumptweets.repository.BillingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BillingManagerProvider implements Factory<BillingRepository> {
  private final DataModule module;

  private final Provider<ReactiveBilling> reactiveBillingProvider;

  private final Provider<io.reactivex.ObservableTransformer<Object, Object>> transformerProvider;

  public BillingManagerProvider(DataModule module,
      Provider<ReactiveBilling> reactiveBillingProvider,
      Provider<io.reactivex.ObservableTransformer<Object, Object>> transformerProvider) {
    this.module = module;
    this.reactiveBillingProvider = reactiveBillingProvider;
    this.transformerProvider = transformerProvider;
  }

  @Override
  public BillingRepository get() {
    // The billing client is requested before the transformer, in argument order; each call builds
    // a new repository, so callers share one only if the same returned instance is reused by
    // whoever calls get().
    return provideBillingManager(module, reactiveBillingProvider.get(), transformerProvider.get());
  }

  public static BillingManagerProvider create(DataModule module,
      Provider<ReactiveBilling> reactiveBillingProvider,
      Provider<io.reactivex.ObservableTransformer<Object, Object>> transformerProvider) {
    return new BillingManagerProvider(module, reactiveBillingProvider, transformerProvider);
  }

  /**
   * Static form usable without a factory instance; a null result from the module raises
   * NullPointerException.
   */
  public static BillingRepository provideBillingManager(DataModule instance,
      ReactiveBilling reactiveBilling, io.reactivex.ObservableTransformer<Object, Object> transformer) {
    return Preconditions.checkNotNull(instance.createBillingManager(reactiveBilling, transformer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
