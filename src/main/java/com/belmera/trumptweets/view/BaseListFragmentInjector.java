package com.belmera.trumptweets.view;

import com.belmera.trumptweets.repository.DeviceTokenRepository;
import com.belmera.trumptweets.repository.TweetRepository;

public final class BaseListFragmentInjector {
    /**
     * T is not used by either setter, so one pair serves every element type. Go by the parameter,
     * not the method name.
     */
    public static <T> void injectPresenter(BaseListFragment<T> instance, TweetRepository dataSource) {
        instance.dataSource = dataSource;
    }

    public static <T> void injectAdapter(BaseListFragment<T> instance, DeviceTokenRepository deviceTokenRepository) {
        instance.deviceTokenRepository = deviceTokenRepository;
    }
}
