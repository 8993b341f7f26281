/*
 * Builds the video data source factory: network reads go through the given OkHttp client, and
 * their bytes are kept in a size-capped disk cache under the app's cache directory.
 */
package com.belmera.trumptweets.di.module;

import android.content.Context;

import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

public class CacheModule {
    public CacheDataSourceFactory createCacheDataSourceFactory(Context context, okhttp3.OkHttpClient callFactory) {
        DataSource.Factory dataSourceFactory = new OkHttpDataSourceFactory(callFactory, null);

        // The cap is 80 * 1024 * 1024 = 83,886,080 bytes, and once it is exceeded the least
        // recently used cached data is evicted first.
        Cache videoCache = new SimpleCache(context.getCacheDir(), new LeastRecentlyUsedCacheEvictor(80 * 1024 * 1024));

        // FLAG_IGNORE_CACHE_ON_ERROR makes a failed cache read fall back to the network instead of
        // failing playback.
        return new CacheDataSourceFactory(
                videoCache,
                dataSourceFactory,
                CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
    }
}
