/*
 * Dagger Factory for ApiService: each get() pulls a Retrofit from retrofitProvider and passes it
 * to NetworkModule.provideApiService, which builds the service from that Retrofit.
 */
package com.belmera.trumptweets.di.module;

import com.belmera.trumptweets.service.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceProvider implements Factory<ApiService> {
  private final NetworkModule networkModule;

  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceProvider(NetworkModule networkModule, Provider<Retrofit> retrofitProvider) {
    this.networkModule = networkModule;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    // A Retrofit is requested on every call; whether it is shared depends on what retrofitProvider
    // returns.
    return provideApiService(networkModule, retrofitProvider.get());
  }

  public static ApiServiceProvider create(NetworkModule networkModule,
      Provider<Retrofit> retrofitProvider) {
    return new ApiServiceProvider(networkModule, retrofitProvider);
  }

  /**
   * A null service from the module becomes a NullPointerException here.
   */
  public static ApiService provideApiService(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
