/*
 * Assigns the four views MainActivity needs from its content layout. It throws an error naming the
 * field when an id is missing or the view has another type. ButterKnife.bind in
 * MainActivity.onCreate ends up here, so it must run after setContentView.
 */
package com.belmera.trumptweets.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.belmera.trumptweets.R;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity_ViewBinding(MainActivity target, View source) {
    target.coordLayout = Utils.findRequiredViewAsType(source, R.id.coordLayout, "field 'coordLayout'", CoordinatorLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.bottomNavView = Utils.findRequiredViewAsType(source, R.id.bottomNav, "field 'bottomNavView'", BottomNavigationView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  /**
   * Nothing is released, and the fields keep their views.
   */
  @Override public void unbind() {}
}
