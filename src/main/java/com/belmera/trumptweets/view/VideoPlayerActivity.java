package com.belmera.trumptweets.view;

import android.net.Uri;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import c.b.a.a.h.c_2;
import c.b.a.a.h.d_2;
import c.b.a.a.h.g_2;

import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.belmera.trumptweets.R;
import com.belmera.trumptweets.support.AnalyticsTracker;

import javax.inject.Inject;

/**
 * Full-screen player for the URL passed in the "media_url" intent extra.
 */
public class VideoPlayerActivity extends BaseActivity {

    @Inject
    AnalyticsTracker analyticsListener;

    @BindView(R.id.fullScreenVideoView)
    VideoView videoView;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes before the player setup so analyticsListener and cacheDataSourceFactory
        // are set when they are read.
        getActivityComponent().inject(this);
        setUpDataSourceFactory();
        // The layout must be set before videoView is bound and used in setUpVideoPlayer.
        setContentView(R.layout.activity_video_player);
        ButterKnife.a(this);

        setUpVideoPlayer();
    }

    private void setUpVideoPlayer() {
        // The intent must carry a "media_url" string, because Uri.parse throws on null.
        Uri videoUri = Uri.parse(getIntent().getStringExtra("media_url"));

        // With false, the player does not request audio focus on its own.
        videoView.setHandleAudioFocus(false);
        videoView.setAnalyticsListener(analyticsListener);
        videoView.setVideoURI(videoUri);
        videoView.setOnPreparedListener(new d_2() {
            @Override public void onPrepared() {
                // The callback can arrive after videoView is no longer set, so it is checked
                // first.
                if (videoView != null) {
                    videoView.j(350L);
                }
            }
        });
        videoView.setOnErrorListener(new c_2() {
            @Override public boolean a(Exception e) {
                l.a.a.c(e, "Error playing video");
                return true;
            }
        });

        com.devbrackets.android.exomedia.ui.widget.c_2 controls = (com.devbrackets.android.exomedia.ui.widget.c_2) videoView.getVideoControlsCore();
        controls.setExitFullScreenButtonRemoved(false);

        controls.setButtonListener(new g_2() {
            @Override public boolean b() {
                return false;
            }

            @Override public boolean c() {
                // Playback is stopped before finish() so the screen does not close with the player
                // still running.
                videoView.o();
                finish();
                return false;
            }

            @Override public boolean d() {
                return false;
            }
        });
    }
}
