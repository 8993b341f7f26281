package com.belmera.trumptweets.ui.listeners;

import android.view.View;

/**
 * Click listener that passes a fixed item position and the clicked view to a callback.
 */
public final class PositionClickListener implements View.OnClickListener {
    /**
     * Interface definition for a callback to be invoked when an item is clicked.
     */
    public interface Callback {
        /**
         * This method will be called to let the consumer know that an item has been clicked.
         *
         * @param position The position to inform the consumer of which item has been clicked.
         * @param view     A view for the selected item.
         */
        void onItemClick(int position, View view);
    }

    /**
     * The callback invoked on click.
     */
    final Callback callback;

    /**
     * The position of the item this listener represents.
     */
    final int position;

    /**
     * Creates a listener that reports the given position to the callback when clicked.
     *
     * @param callback The callback invoked on click.
     * @param position The position this item will represent in the callback.
     */
    public PositionClickListener(Callback callback, int position) {
        this.callback = callback;
        // The position is fixed here. If items move later, clicks still report this value.
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // A null callback surfaces only now, as a NullPointerException on the first click.
        callback.onItemClick(position, v);
    }
}
