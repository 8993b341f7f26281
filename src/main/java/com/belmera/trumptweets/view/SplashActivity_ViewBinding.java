package com.belmera.trumptweets.view;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.b.a;

import com.belmera.trumptweets.R;

public class SplashActivity_ViewBinding implements Unbinder {
  /**
   * Binds the progress bar that onCreate tints white. Its id must be in activity_splash.
   */
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    target.progressBar = a.c(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  
}
