/*
 * Assigns the splash layout's progress bar to SplashActivity by id. It throws an error naming the
 * field if the view is missing.
 */
package com.belmera.trumptweets.view;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmera.trumptweets.R;

public class SplashActivity_ViewBinding implements Unbinder {
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override public void unbind() {}
}
