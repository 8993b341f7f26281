/*
 * Extends the base list binding: the parent binds the list, spinner and empty text, then this
 * binding adds the fast scroller from the same layout.
 */
package com.belmera.trumptweets.view;

import android.view.View;

import butterknife.internal.Utils;

import com.futuremind.recyclerviewfastscroll.FastScroller;
import com.belmera.trumptweets.R;

public class StatusFragment_ViewBinding extends BaseListFragment_ViewBinding {
  public StatusFragment_ViewBinding(StatusFragment target, View source) {
    super(target, source);

    target.fastScroller = Utils.findRequiredViewAsType(source, R.id.fastScroll, "field 'fastScroller'", FastScroller.class);
  }

  
}
