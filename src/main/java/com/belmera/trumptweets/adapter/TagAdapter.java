/*
 * Shows TagItem rows in a RecyclerView. Each row is inflated from a TagListItemBinding and given
 * its item, the view's context and a shared PublishRelay. Every row gets the one relay passed to
 * the constructor, so a click on any tag emits that Tag on the same relay for whoever subscribes.
 */
package com.belmera.trumptweets.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxrelay2.PublishRelay;

import com.belmera.trumptweets.binding.TagListItemBinding;
import com.belmera.trumptweets.model.Tag;
import com.belmera.trumptweets.model.TagItem;

public class TagAdapter extends BaseListAdapter<TagItem<Tag>> {

    PublishRelay<Tag> listener;

    public TagAdapter(PublishRelay<Tag> listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TagViewHolder tagHolder = (TagViewHolder) holder;
        tagHolder.bind(items.get(position), listener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView attaches the row itself.
        TagListItemBinding binding = TagListItemBinding.inflate(inflater, parent, false);
        return new TagViewHolder(binding);
    }

    private static class TagViewHolder extends RecyclerView.ViewHolder {

        private final TagListItemBinding binding;

        void bind(TagItem<Tag> tag, PublishRelay<Tag> listener) {
            // binding variable ids: 2 = context, 5 = tag, 3 = listener
            binding.setVariable(2, binding.getRoot().getContext());
            binding.setVariable(5, tag);
            binding.setVariable(3, listener);
            // Applies the three variables now rather than on the next frame, so a recycled row is
            // updated before it is drawn.
            binding.executePendingBindings();
        }

        private TagViewHolder(TagListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

}
