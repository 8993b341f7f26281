/*
 * Looks up the list, spinner and empty text of a BaseListFragment layout by id and assigns them to
 * its fields. findRequiredViewAsType throws, naming the field, when a view is missing or has
 * another type.
 */
package com.belmera.trumptweets.view;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmera.trumptweets.R;

public class BaseListFragment_ViewBinding implements Unbinder {
  public BaseListFragment_ViewBinding(BaseListFragment target, View source) {
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", TextView.class);
  }

  /**
   * Nothing is released, so the fields keep their views.
   */
  @Override public void unbind() {}
}
