/*
 * Dagger Factory that gets a Context from contextProvider and hands it to
 * AppModule.provideBillingClient, which returns ReactiveBilling.getInstance for that context.
 */
package com.belmera.trumptweets.di.module;

import android.content.Context;

import com.github.lukaspili.reactivebilling.ReactiveBilling;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BillingClientProvider implements Factory<ReactiveBilling> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public BillingClientProvider(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ReactiveBilling get() {
    // The Context is fetched on each call; a null result from the module becomes a
    // NullPointerException in provideBillingClient below.
    return provideBillingClient(module, contextProvider.get());
  }

  public static BillingClientProvider create(AppModule module,
      Provider<Context> contextProvider) {
    return new BillingClientProvider(module, contextProvider);
  }

  public static ReactiveBilling provideBillingClient(AppModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideBillingClient(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
