/*
 * Dagger Factory for the OkHttpClient built by NetworkModule.provideClient.
 */
package com.belmera.trumptweets.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class OkHttpClientProvider implements Factory<OkHttpClient> {
  private final NetworkModule networkModule;

  public OkHttpClientProvider(NetworkModule networkModule) {
    this.networkModule = networkModule;
  }

  @Override
  public OkHttpClient get() {
    // Every get() builds a new client with its own connection pool and dispatcher, since
    // provideClient constructs one per call.
    return provideClient(networkModule);
  }

  public static OkHttpClientProvider create(NetworkModule networkModule) {
    return new OkHttpClientProvider(networkModule);
  }

  /**
   * A null client from the module raises NullPointerException.
   */
  public static OkHttpClient provideClient(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.provideClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
