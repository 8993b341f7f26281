/*
 * Dagger Factory for ExoPlayer's CacheDataSourceFactory: it combines a Context and an OkHttpClient
 * from their providers and hands them to CacheModule.createCacheDataSourceFactory.
 */
package com.belmera.trumptweets.di.module;

import android.content.Context;

import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class CacheDataSourceFactoryProvider implements Factory<CacheDataSourceFactory> {
  private final CacheModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> clientProvider;

  public CacheDataSourceFactoryProvider(
      CacheModule module, Provider<Context> contextProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public CacheDataSourceFactory get() {
    // The Context is fetched first, then the client; every get() calls both providers and the
    // module again, so the result is only as shared as what the module returns.
    return provideCacheDataSourceFactory(module, contextProvider.get(), clientProvider.get());
  }

  public static CacheDataSourceFactoryProvider create(CacheModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> clientProvider) {
    return new CacheDataSourceFactoryProvider(module, contextProvider, clientProvider);
  }

  public static CacheDataSourceFactory provideCacheDataSourceFactory(CacheModule instance,
      Context context, OkHttpClient okHttpClient) {
    // A null factory from the module becomes a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(instance.createCacheDataSourceFactory(context, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
