/*
 * Concrete status card binding. It finds the card's views, records which variables changed in a
 * bit mask, and on executeBindings updates only the views that depend on those bits. Setters mark
 * a bit and request a rebind. executeBindings takes and clears the mask under a lock, then sets
 * the name and date text, header visibility and click listeners. Favorite and retweet clicks go
 * through PositionClickListener to onItemClick, which builds an Rsvp for the current tweet and
 * publishes it to the listener.
 */
package com.belmera.trumptweets.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belmera.trumptweets.R;
import com.belmera.trumptweets.model.Rsvp;
import com.belmera.trumptweets.model.Status;
import com.belmera.trumptweets.repository.StatusRepository;
import com.belmera.trumptweets.ui.listeners.PositionClickListener;

public class StatusCardBindingImpl extends StatusCardBinding implements PositionClickListener.Callback  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views found by id fill slots 6 to 17 of the bindings array. Slots 0 to 5 hold the root
        // and the views whose tags are cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.favorite_button, 6);
        sViewsWithIds.put(R.id.content_view, 7);
        sViewsWithIds.put(R.id.card_view, 8);
        sViewsWithIds.put(R.id.title_view, 9);
        sViewsWithIds.put(R.id.thumbnail, 10);
        sViewsWithIds.put(R.id.trump_name, 11);
        sViewsWithIds.put(R.id.trump_handle, 12);
        sViewsWithIds.put(R.id.mediaContainer, 13);
        sViewsWithIds.put(R.id.mediaView, 14);
        sViewsWithIds.put(R.id.webView, 15);
        sViewsWithIds.put(R.id.footer, 16);
        sViewsWithIds.put(R.id.shareView, 17);
    }
    // dirty bits: 1 tweet, 2 listener, 4 position, 8 all bindings
    private long mDirtyFlags = -1L;
    private final FrameLayout mRootView;
    private final android.view.View.OnClickListener mRetweetClickListener;
    private final android.view.View.OnClickListener mFavoriteClickListener;

    public StatusCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 18 is the slot count: the root plus 17 mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private StatusCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order. For example, slot 3 is
        // avatarView, slot 2 is favoriteView and slot 1 is retweetView.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.belmera.trumptweets.web.VideoEnabledWebView) bindings[15]
            );
        // Resets the tags on the tagged views to null once they are mapped.
        this.avatarView.setTag(null);
        this.mRootView = (android.widget.FrameLayout) bindings[0];
        this.mRootView.setTag(null);
        this.nameView.setTag(null);
        this.handleView.setTag(null);
        this.favoriteView.setTag(null);
        this.retweetView.setTag(null);
        setRootTag(root);
        // Each listener carries a callback id, and onItemClick switches on it: 2 for this one, 1
        // for the next.
        mRetweetClickListener = new PositionClickListener(this, 2);
        mFavoriteClickListener = new PositionClickListener(this, 1);
        markAllDirty();
    }

    public void markAllDirty() {
        synchronized(this) {
            // Replaces the mask with the full-rebind bit only. Every block in executeBindings
            // tests a mask that contains 0x8, so the next pass redraws everything.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        markAllDirty();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one from a setter, means executeBindings has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so nothing changes
        // through this path.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Id 1 sets the position. Any id other than 1, 4 or 6 is ignored and returns false.
            if (4 == variableId) {
                setTweet((Status) variable);
            }
            else if (6 == variableId) {
                setListener((com.belmera.trumptweets.repository.StatusRepository<com.belmera.trumptweets.model.Rsvp>) variable);
            }
            else if (1 == variableId) {
                setPosition((Integer) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setPosition(int Position) {
        // Each setter stores the value, sets its dirty bit, notifies observers and schedules a
        // rebind. Nothing reaches the views until executeBindings runs.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setTweet(Status Tweet) {
        this.mTweet = Tweet;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setListener(StatusRepository<Rsvp> Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int callbackId, android.view.View viewArg) {
        // Both cases need a non-null listener. The tweet may be null and is still set on the
        // builder.
        switch(callbackId) {
            case 1: {
                com.belmera.trumptweets.model.Status tweet = mTweet;
                com.belmera.trumptweets.repository.StatusRepository<com.belmera.trumptweets.model.Rsvp> listener = mListener;
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    com.belmera.trumptweets.model.Rsvp.none();
                    boolean tweetJavaLangObjectNull = false;

                    tweetJavaLangObjectNull = (com.belmera.trumptweets.model.Rsvp.none()) != (null);
                    if (tweetJavaLangObjectNull) {
                        com.belmera.trumptweets.model.Rsvp.RsvpBuilder historyRsvp = null;
                        com.belmera.trumptweets.model.Rsvp history = null;
                        com.belmera.trumptweets.model.Rsvp markedRsvp = null;

                        // A fresh builder from Rsvp.none() gets the card's current tweet. build
                        // and the mark calls each return an Rsvp, and a null at any step stops the
                        // publish.
                        historyRsvp = com.belmera.trumptweets.model.Rsvp.none();
                        historyRsvp.setStatus(tweet);
                        if (historyRsvp != null) {
                            history = historyRsvp.build();
                            if (history != null) {
                                markedRsvp = history.markAccepted();
                                if (markedRsvp != null) {
                                    // Callback 1 publishes the Rsvp after markAccepted and then
                                    // markTentative.
                                    listener.publishChange(markedRsvp.markTentative());
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 2: {
                com.belmera.trumptweets.model.Status tweet = mTweet;
                com.belmera.trumptweets.repository.StatusRepository<com.belmera.trumptweets.model.Rsvp> listener = mListener;
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    com.belmera.trumptweets.model.Rsvp.none();
                    boolean tweetJavaLangObjectNull = false;

                    tweetJavaLangObjectNull = (com.belmera.trumptweets.model.Rsvp.none()) != (null);
                    if (tweetJavaLangObjectNull) {
                        com.belmera.trumptweets.model.Rsvp.RsvpBuilder historyRsvp = null;
                        com.belmera.trumptweets.model.Rsvp history = null;
                        com.belmera.trumptweets.model.Rsvp markedRsvp = null;

                        historyRsvp = com.belmera.trumptweets.model.Rsvp.none();
                        historyRsvp.setStatus(tweet);
                        if (historyRsvp != null) {
                            history = historyRsvp.build();
                            if (history != null) {
                                markedRsvp = history.markNone();
                                if (markedRsvp != null) {
                                    // Callback 2 uses markNone before markTentative; this is the
                                    // only step where it differs from callback 1.
                                    listener.publishChange(markedRsvp.markTentative());
                                }
                            }
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a setter that runs during binding
        // leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tweetFormattedCreatedAt = null;
        com.belmera.trumptweets.model.Status tweet = mTweet;
        int position = mPosition;
        java.lang.String tweetName = null;
        boolean positionIsTwo = false;
        int headerVisibility = 0;

        // 0x9 means tweet or full rebind. For example, after only setTweet the mask is 0x1, so the
        // name and date text update while visibility and listeners stay as they are.
        if ((dirtyFlags & 0x9L) != 0) {

            if (tweet != null) {
                // read tweet.formattedCreatedAt
                tweetFormattedCreatedAt = tweet.getFormattedCreatedAt();
                // read tweet.name
                tweetName = tweet.getName();
            }
        }
        // 0xc means position or full rebind. Position 2 gives GONE, and any other value gives
        // VISIBLE.
        if ((dirtyFlags & 0xcL) != 0) {

            // read Position == 2
            positionIsTwo = (position) == (2);
            if((dirtyFlags & 0xcL) != 0) {
                if(positionIsTwo) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // read Position == 2 ? View.GONE : View.VISIBLE
            headerVisibility = ((positionIsTwo) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.avatarView.setVisibility(headerVisibility);
            this.favoriteView.setVisibility(headerVisibility);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, tweetName);
            // handleView shows the tweet's formatted creation time, not a handle.
            TextViewBindingAdapter.setText(this.handleView, tweetFormattedCreatedAt);
        }
        // Listeners are attached only on a full rebind. They read mTweet and mListener at click
        // time, so later variable changes need no reattach.
        if ((dirtyFlags & 0x8L) != 0) {
            // favoriteView gets the callback-2 listener, and retweetView gets the callback-1
            // listener.
            this.favoriteView.setOnClickListener(mRetweetClickListener);
            this.retweetView.setOnClickListener(mFavoriteClickListener);
        }
    }
}
