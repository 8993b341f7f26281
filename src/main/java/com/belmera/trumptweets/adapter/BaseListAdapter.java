/*
 * Keeps the item list for a RecyclerView adapter. Subclasses bind rows from items, and setItems
 * replaces the whole list in one step.
 */
package com.belmera.trumptweets.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<T> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Copies the given items into the adapter's own list and then redraws every row. getItems
     * returns that live list.
     */
    public void setItems(List<T> items) {
        Timber.d("Updating adapter with items: %d", items.size());
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return items;
    }

}
