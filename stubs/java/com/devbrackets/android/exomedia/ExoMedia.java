// Stand-in for ExoMedia 4 (not served by any registry): holds the app-wide DataSource.Factory provider.
package com.devbrackets.android.exomedia;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

public class ExoMedia {
    public interface DataSourceFactoryProvider {
        @NonNull
        DataSource.Factory provide(@NonNull String userAgent, @Nullable TransferListener listener);
    }

    @Nullable
    private static DataSourceFactoryProvider dataSourceFactoryProvider;

    public static void setDataSourceFactoryProvider(@Nullable DataSourceFactoryProvider provider) {
        dataSourceFactoryProvider = provider;
    }

    /** Read by VideoView when it builds a source for a Uri. */
    @Nullable
    public static DataSourceFactoryProvider getDataSourceFactoryProvider() {
        return dataSourceFactoryProvider;
    }
}
