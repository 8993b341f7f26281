package com.belmera.trumptweets.view;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.belmera.trumptweets.R;

/**
 * Binds VideoPlayerActivity's videoView to the fullScreenVideoView found under the source view.
 * findRequiredViewAsType fails when that view is missing or of another type, and its message names
 * the field.
 */
public class VideoPlayerActivity_ViewBinding implements Unbinder {
  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target, View source) {
    target.videoView = Utils.findRequiredViewAsType(source, R.id.fullScreenVideoView, "field 'videoView'", VideoView.class);
  }

  @CallSuper
  public void unbind() {}
}
