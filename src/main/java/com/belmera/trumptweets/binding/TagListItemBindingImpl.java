/*
 * Concrete tag row binding. Setters record which variable changed in a bit mask, and
 * executeBindings updates only the views that depend on those bits. A container click reaches
 * onItemClick through PositionClickListener and emits the row's Tag on the relay. Text comes from
 * the TagItem: its description, its tag label, and a time-ago string built from the context and
 * timestamp. AvatarBinder binds the avatar.
 */
package com.belmera.trumptweets.binding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belmera.trumptweets.model.Tag;
import com.belmera.trumptweets.model.TagItem;
import com.belmera.trumptweets.support.AvatarBinder;
import com.belmera.trumptweets.support.TimeFormatter;
import com.belmera.trumptweets.ui.listeners.PositionClickListener;

public class TagListItemBindingImpl extends TagListItemBinding implements PositionClickListener.Callback  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no id map, mapBindings fills all six slots: the root plus the five views whose tags
        // are cleared below.
        sViewsWithIds = null;
    }
    // dirty bits: 1 context, 2 listener, 4 tag, 8 all bindings
    private long mDirtyFlags = -1L;
    private final FrameLayout mRootView;
    private final TextView tagLabelView;
    private final android.view.View.OnClickListener mClickListener;

    public TagListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TagListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.tagContainer.setTag(null);
        this.tagImage.setTag(null);
        this.tagCountView.setTag(null);
        this.mRootView = (android.widget.FrameLayout) bindings[0];
        this.mRootView.setTag(null);
        // tagLabelView exists only here, in slot 3, and shows the tag description.
        this.tagLabelView = (android.widget.TextView) bindings[3];
        this.tagLabelView.setTag(null);
        this.tagNameView.setTag(null);
        setRootTag(root);
        // Callback id 1 is the only case onItemClick handles.
        mClickListener = new PositionClickListener(this, 1);
        markAllDirty();
    }

    public void markAllDirty() {
        synchronized(this) {
            // Sets only 0x8. Each block in executeBindings includes that bit, so the next pass
            // redraws everything.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Ids other than 2, 3 and 5 are ignored and return false.
            if (2 == variableId) {
                setContext((Context) variable);
            }
            else if (3 == variableId) {
                setListener((com.jakewharton.rxrelay2.PublishRelay<com.belmera.trumptweets.model.Tag>) variable);
            }
            else if (5 == variableId) {
                setTag((com.belmera.trumptweets.model.TagItem<com.belmera.trumptweets.model.Tag>) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setContext(Context Context) {
        // Like the other setters, this stores the value, sets its bit, notifies observers and
        // schedules a rebind.
        this.mContext = Context;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setListener(com.jakewharton.rxrelay2.PublishRelay<com.belmera.trumptweets.model.Tag> Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setTag(TagItem<Tag> Tag) {
        this.mTag = Tag;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int callbackId, android.view.View viewArg) {
        switch(callbackId) {
            case 1: {
                com.belmera.trumptweets.model.TagItem<com.belmera.trumptweets.model.Tag> tag = mTag;
                com.jakewharton.rxrelay2.PublishRelay<com.belmera.trumptweets.model.Tag> listener = mListener;
                boolean tagJavaLangObjectNull = false;
                boolean listenerJavaLangObjectNull = false;

                // Emits only when both the relay and the tag are set, so a row clicked before
                // binding emits nothing.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    tagJavaLangObjectNull = (tag) != (null);
                    if (tagJavaLangObjectNull) {
                        listener.accept(tag.getTag());
                    }
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the mask under the lock, so bits set during binding survive to the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.content.Context context = mContext;
        java.lang.String tagDescription = null;
        long tagTimestamp = 0L;
        com.belmera.trumptweets.model.Tag tagTag = null;
        com.belmera.trumptweets.model.TagItem<com.belmera.trumptweets.model.Tag> tag = mTag;
        java.lang.String tagTagLabel = null;
        java.lang.CharSequence Tag = null;

        // 0xd means context, tag or full rebind, because the time-ago text needs both the context
        // and the timestamp. For example, setContext alone gives 0x1, so the time text is rebuilt
        // but the description, label and avatar are not.
        if ((dirtyFlags & 0xdL) != 0) {

            if ((dirtyFlags & 0xcL) != 0) {

                    if (tag != null) {
                        // read tag.getDescription()
                        tagDescription = tag.getDescription();
                        // read tag.getTag()
                        tagTag = tag.getTag();
                    }

                    // A TagItem whose getTag returns null leaves the label null.
                    if (tagTag != null) {
                        // read tag.getTag().getLabel()
                        tagTagLabel = tagTag.getLabel();
                    }
            }
            // With no tag, the timestamp stays 0 and is still formatted.
            if (tag != null) {
                // read tag.getTimestamp()
                tagTimestamp = tag.getTimestamp();
            }

            // read TimeFormatter.formatTimeAgo(context, tag.getTimestamp())
            Tag = TimeFormatter.formatTimeAgo(context, tagTimestamp);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener is attached once and reads mTag and mListener at click time. As a
            // result, listener changes (bit 0x2) trigger no view update.
            this.tagContainer.setOnClickListener(mClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // AvatarBinder receives the tag even when it is null.
            AvatarBinder.bindAvatar(this.tagImage, (com.belmera.trumptweets.model.TagItem<com.belmera.trumptweets.model.Tag>) tag);
            TextViewBindingAdapter.setText(this.tagLabelView, tagDescription);
            TextViewBindingAdapter.setText(this.tagNameView, tagTagLabel);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.tagCountView, Tag);
        }
    }
}
