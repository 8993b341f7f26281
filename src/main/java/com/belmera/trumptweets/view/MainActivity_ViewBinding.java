package com.belmera.trumptweets.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.b.a;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.belmera.trumptweets.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Populates MainActivity's bound views from the inflated layout. Each id here must exist in the
   * layout that MainActivity.onCreate sets.
   */
  public MainActivity_ViewBinding(MainActivity target, View source) {
    target.coordLayout = a.c(source, R.id.coordLayout, "field 'coordLayout'", CoordinatorLayout.class);
    target.relativeLayout = a.c(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.bottomNavView = a.c(source, R.id.bottomNav, "field 'bottomNavView'", BottomNavigationView.class);
    target.toolbar = a.c(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  
}
