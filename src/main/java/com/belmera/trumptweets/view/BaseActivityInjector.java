/*
 * Static setters that write straight into BaseActivity's package-private activity and
 * cacheDataSourceFactory fields. They do no null check.
 */
package com.belmera.trumptweets.view;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;

public final class BaseActivityInjector {
    public static void injectActivity(BaseActivity instance, AppCompatActivity activity) {
        instance.activity = activity;
    }

    public static void injectCacheDataSourceFactory(BaseActivity instance, CacheDataSourceFactory cacheDataSourceFactory) {
        instance.cacheDataSourceFactory = cacheDataSourceFactory;
    }
}
