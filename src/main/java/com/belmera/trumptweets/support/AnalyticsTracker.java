/*
 * Sends app events to the Facebook AppEventsLogger. Explicit calls record ratings and shares, and
 * as an ExoPlayer AnalyticsListener it records a content view when a video plays to its end. Each
 * send is wrapped so that a logging failure is only written to Timber and never reaches the caller
 * or the player.
 */
package com.belmera.trumptweets.support;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;

import timber.log.Timber;

public class AnalyticsTracker implements AnalyticsListener {

    /**
     * Bound to the activity passed to the constructor, and all three events go through this one
     * logger.
     */
    private AppEventsLogger facebookLogger;

    public AnalyticsTracker(AppCompatActivity activity) {
        facebookLogger = AppEventsLogger.newLogger(activity);
    }

    public void logRatingEvent() {
        try {
            facebookLogger.logEvent(AppEventsConstants.EVENT_NAME_RATED);
        } catch (Exception e) {
            Timber.e(e, "Error logging rating analytics event, ignoring the event");
        }
    }

    public void logShareEvent() {
        try {
            Timber.i("Logging share event");
            facebookLogger.logEvent(AppEventsConstants.EVENT_NAME_CONTACT);
        } catch (Exception e) {
            Timber.e(e, "Error logging share analytics event, ignoring the event");
        }
    }

    @Override
    public void onPlayerStateChanged(EventTime eventTime, boolean playWhenReady, int playbackState) {
        // Both conditions are needed: reaching STATE_ENDED while paused (playWhenReady false) logs
        // nothing, and no earlier playback state logs anything.
        if (playWhenReady && playbackState == Player.STATE_ENDED) {
            try {
                facebookLogger.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT);
            } catch (Exception e) {
                Timber.e(e, "Error logging content view analytics event, ignoring the event");
            }
        }
    }
}
