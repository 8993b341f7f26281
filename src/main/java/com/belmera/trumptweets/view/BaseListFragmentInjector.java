package com.belmera.trumptweets.view;

import com.belmera.trumptweets.repository.DeviceTokenRepository;
import com.belmera.trumptweets.repository.TweetRepository;

public final class BaseListFragmentInjector {
    /**
     * T is not used by either setter, so one pair serves every element type.
     */
    public static <T> void injectDataSource(BaseListFragment<T> instance, TweetRepository dataSource) {
        instance.dataSource = dataSource;
    }

    public static <T> void injectDeviceTokenRepository(BaseListFragment<T> instance, DeviceTokenRepository deviceTokenRepository) {
        instance.deviceTokenRepository = deviceTokenRepository;
    }
}
