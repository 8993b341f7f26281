/*
 * Abstract data binding for a tag list row. It exposes four of the row's views and holds three
 * variables: a context, a TagItem and a PublishRelay of Tag. TagListItemBindingImpl turns these
 * variables into view content. inflate builds the row from R.layout.tag_list_item.
 */
package com.belmera.trumptweets.binding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belmera.trumptweets.R;
import com.belmera.trumptweets.model.Tag;
import com.belmera.trumptweets.model.TagItem;

import com.jakewharton.rxrelay2.PublishRelay;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class TagListItemBinding extends ViewDataBinding {
  public final RelativeLayout tagContainer;

  public final CircleImageView tagImage;

  public final TextView tagCountView;

  public final TextView tagNameView;

  /**
   * The concrete binding uses this to format the tag's time-ago text.
   */
  protected Context mContext;

  protected TagItem<Tag> mTag;

  /**
   * Receives the row's Tag when the row container is clicked.
   */
  protected PublishRelay<Tag> mListener;

  /**
   * tagLabelView is not a parameter; the concrete binding holds it itself.
   */
  protected TagListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout tagContainer, CircleImageView tagImage, TextView tagCountView,
      TextView tagNameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagContainer = tagContainer;
    this.tagImage = tagImage;
    this.tagCountView = tagCountView;
    this.tagNameView = tagNameView;
  }

  @Deprecated
  public static TagListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return inflateInternal(inflater, R.layout.tag_list_item, parent, attachToParent, component);
  }

  public static TagListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
