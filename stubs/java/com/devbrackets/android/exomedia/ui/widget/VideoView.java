// Stand-in for ExoMedia 4 (not served by any registry): a renderer that decodes nothing; it keeps the source and playback state and shows the controls.
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.devbrackets.android.exomedia.ExoMedia;
import com.devbrackets.android.exomedia.listener.OnErrorListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.util.Util;

public class VideoView extends RelativeLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable prepareTask = this::onSourcePrepared;
    @Nullable private VideoControls videoControls;
    @Nullable private OnPreparedListener preparedListener;
    @Nullable private OnErrorListener errorListener;
    @Nullable private AnalyticsListener analyticsListener;
    @Nullable private Uri videoUri;
    @Nullable private MediaSource mediaSource;
    private boolean releaseOnDetachFromWindow = true;
    private boolean handleAudioFocus = true;
    private boolean playing;
    private long position;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        videoControls = new VideoControlsMobile(context);
        addView(videoControls, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setVideoURI(@Nullable Uri uri) {
        try {
            ExoMedia.DataSourceFactoryProvider provider = ExoMedia.getDataSourceFactoryProvider();
            DataSource.Factory factory = provider.provide(Util.getUserAgent(getContext(), "ExoMedia"), null);
            setVideoURI(uri, new ProgressiveMediaSource.Factory(factory).createMediaSource(MediaItem.fromUri(uri)));
        } catch (Exception e) {
            handler.post(() -> {
                if (errorListener != null) {
                    errorListener.onError(e);
                }
            });
        }
    }

    public void setVideoURI(@Nullable Uri uri, @Nullable MediaSource source) {
        handler.removeCallbacks(prepareTask);
        videoUri = uri;
        mediaSource = source;
        playing = false;
        position = 0;
        handler.post(prepareTask);
    }

    private void onSourcePrepared() {
        if (mediaSource == null) {
            return;
        }
        // Preparing alone marks the view as playing in this stub; with the real VideoView,
        // playback begins only after start() is called.
        playing = true;
        if (preparedListener != null) {
            preparedListener.onPrepared();
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    public void seekTo(long milliSeconds) {
        // Only the value is stored, and nothing reads it back; the real view seeks its player to
        // this position.
        position = milliSeconds;
    }

    public void stopPlayback() {
        handler.removeCallbacks(prepareTask);
        playing = false;
    }

    public void release() {
        stopPlayback();
        videoUri = null;
        mediaSource = null;
        if (videoControls != null) {
            removeView(videoControls);
            videoControls = null;
        }
    }

    public void setReleaseOnDetachFromWindow(boolean releaseOnDetach) {
        releaseOnDetachFromWindow = releaseOnDetach;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (releaseOnDetachFromWindow) {
            release();
        }
    }

    public void setAnalyticsListener(@Nullable AnalyticsListener listener) {
        analyticsListener = listener;
    }

    public void setOnPreparedListener(@Nullable OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnErrorListener(@Nullable OnErrorListener listener) {
        errorListener = listener;
    }

    public void setHandleAudioFocus(boolean handleAudioFocus) {
        // The flag is kept but never used; the real view requests and abandons audio focus when it
        // is set.
        this.handleAudioFocus = handleAudioFocus;
    }

    @Nullable
    public VideoControlsCore getVideoControlsCore() {
        return videoControls;
    }
}
