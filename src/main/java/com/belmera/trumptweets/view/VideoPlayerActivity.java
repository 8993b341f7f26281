/*
 * Full-screen video screen. It injects the analytics tracker, points ExoMedia at the cached data
 * source factory, binds the VideoView and plays the URL from the launching intent. Once prepared,
 * playback seeks to a fixed position. Errors are logged, and the exit full-screen control stops
 * playback and closes the activity.
 */
package com.belmera.trumptweets.view;

import android.net.Uri;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.devbrackets.android.exomedia.listener.OnErrorListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.devbrackets.android.exomedia.listener.VideoControlsButtonListener;

import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.belmera.trumptweets.R;
import com.belmera.trumptweets.support.AnalyticsTracker;

import javax.inject.Inject;

public class VideoPlayerActivity extends BaseActivity {

    @Inject
    AnalyticsTracker analyticsListener;

    @BindView(R.id.fullScreenVideoView)
    VideoView videoView;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setUpDataSourceFactory and setUpVideoPlayer, which hand
        // cacheDataSourceFactory and analyticsListener to ExoMedia.
        getActivityComponent().inject(this);
        setUpDataSourceFactory();
        setContentView(R.layout.activity_video_player);
        // Binding must follow setContentView, since videoView is found in the inflated layout, and
        // must precede setUpVideoPlayer, which dereferences it.
        ButterKnife.bind(this);

        setUpVideoPlayer();
    }

    private void setUpVideoPlayer() {
        // The launching intent has to carry a media_url string extra.
        Uri videoUri = Uri.parse(getIntent().getStringExtra("media_url"));

        videoView.setHandleAudioFocus(false);
        videoView.setAnalyticsListener(analyticsListener);
        videoView.setVideoURI(videoUri);
        videoView.setOnPreparedListener(new OnPreparedListener() {
            @Override public void onPrepared() {
                if (videoView != null) {
                    videoView.seekTo(350L);
                }
            }
        });
        videoView.setOnErrorListener(new OnErrorListener() {
            @Override public boolean onError(Exception e) {
                timber.log.Timber.e(e, "Error playing video");
                // The error is logged and reported as handled.
                return true;
            }
        });

        // The cast assumes the view's controls are VideoControlsMobile, otherwise
        // ClassCastException.
        com.devbrackets.android.exomedia.ui.widget.VideoControlsMobile controls = (com.devbrackets.android.exomedia.ui.widget.VideoControlsMobile) videoView.getVideoControlsCore();
        controls.setExitFullScreenButtonRemoved(false);

        controls.setButtonListener(new VideoControlsButtonListener() {
            @Override public boolean b() {
                return false;
            }

            @Override public boolean onExitFullScreenClicked() {
                // Playback is stopped before finish.
                videoView.stopPlayback();
                finish();
                return false;
            }

            @Override public boolean onFullScreenClicked() {
                return false;
            }
        });
    }
}
