/*
 * Abstract data binding for a status card layout. It holds the card's views for code to reach,
 * plus three variables: the tweet, a repository listener and a position. A concrete subclass turns
 * these variables into view updates. inflate returns an instance for R.layout.status_card, and
 * adapters then set the variables and read back getTweet and getPosition.
 */
package com.belmera.trumptweets.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belmera.trumptweets.R;
import com.belmera.trumptweets.model.Rsvp;
import com.belmera.trumptweets.model.Status;
import com.belmera.trumptweets.repository.StatusRepository;
import com.belmera.trumptweets.web.VideoEnabledWebView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class StatusCardBinding extends ViewDataBinding {
  public final LinearLayout contentView;

  public final ImageView avatarView;

  public final RelativeLayout footerView;

  public final RelativeLayout mediaContainer;

  public final ImageView mediaView;

  public final ImageView shareView;

  public final TextView nameView;

  public final TextView handleView;

  public final RelativeLayout titleView;

  public final RelativeLayout favoriteView;

  public final RelativeLayout retweetView;

  public final VideoEnabledWebView webView;

  /**
   * Read by getTweet. TweetAdapter checks this tweet's media URL right after setting it.
   */
  protected Status mTweet;

  protected StatusRepository<Rsvp> mListener;

  /**
   * Swipe mode from the adapter. Position 2 hides the header views, and position 1 enables the
   * start-side reveal.
   */
  protected int mPosition;

  /**
   * Receives the views in the layout's binding order. cardView, favoriteButton, thumbnail,
   * trumpHandle and trumpName are accepted but not kept as fields.
   */
  protected StatusCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, LinearLayout contentView, ImageView avatarView, ImageButton favoriteButton,
      RelativeLayout footerView, RelativeLayout mediaContainer, ImageView mediaView,
      ImageView shareView, TextView nameView, CircleImageView thumbnail, TextView handleView,
      RelativeLayout titleView, TextView trumpHandle, TextView trumpName,
      RelativeLayout favoriteView, RelativeLayout retweetView, VideoEnabledWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.avatarView = avatarView;
    this.footerView = footerView;
    this.mediaContainer = mediaContainer;
    this.mediaView = mediaView;
    this.shareView = shareView;
    this.nameView = nameView;
    this.handleView = handleView;
    this.titleView = titleView;
    this.favoriteView = favoriteView;
    this.retweetView = retweetView;
    this.webView = webView;
  }

  public static StatusCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component set in DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StatusCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return inflateInternal(inflater, R.layout.status_card, parent, attachToParent, component);
  }

  /**
   * StatusCardBindingImpl stores the value, sets its position dirty bit and requests a rebind.
   */
  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public Status getTweet() {
    return mTweet;
  }
}
