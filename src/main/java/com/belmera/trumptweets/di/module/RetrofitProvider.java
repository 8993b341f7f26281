/*
 * Dagger Factory for Retrofit: each get() fetches an OkHttpClient and a Gson from their providers
 * and hands both to NetworkModule.provideRetrofit.
 */
package com.belmera.trumptweets.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitProvider implements Factory<Retrofit> {
  private final NetworkModule networkModule;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public RetrofitProvider(NetworkModule networkModule, Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    this.networkModule = networkModule;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // The client is requested before the Gson; if the client provider is OkHttpClientProvider,
    // each Retrofit gets a newly built client.
    return provideRetrofit(networkModule, clientProvider.get(), gsonProvider.get());
  }

  public static RetrofitProvider create(NetworkModule networkModule,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    return new RetrofitProvider(networkModule, clientProvider, gsonProvider);
  }

  public static Retrofit provideRetrofit(NetworkModule instance, OkHttpClient client, Gson gson) {
    // A null Retrofit from the module raises NullPointerException; an invalid api.url makes
    // provideRetrofit throw before this check is reached.
    return Preconditions.checkNotNull(instance.provideRetrofit(client, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
