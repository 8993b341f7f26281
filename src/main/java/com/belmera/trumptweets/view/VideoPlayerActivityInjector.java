/*
 * Assigns the injected AnalyticsTracker to VideoPlayerActivity's analyticsListener field, which
 * setUpVideoPlayer passes to the VideoView.
 */
package com.belmera.trumptweets.view;

import com.belmera.trumptweets.support.AnalyticsTracker;

public final class VideoPlayerActivityInjector {
    public static void injectAnalyticsListener(VideoPlayerActivity instance, AnalyticsTracker analyticsListener) {
        instance.analyticsListener = analyticsListener;
    }
}
