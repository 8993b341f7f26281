// Stand-in for swipe-open-helper (not served by any registry): base RecyclerView holder for swipe-open rows.
package atownsend.swipeopenhelper;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseSwipeOpenViewHolder extends RecyclerView.ViewHolder implements SwipeOpenViewHolder {
    public BaseSwipeOpenViewHolder(View itemView) {
        super(itemView);
    }

    @NonNull
    @Override
    public abstract View getSwipeView();

    @Override
    public abstract float getEndHiddenViewSize();

    @Override
    public abstract float getStartHiddenViewSize();

    @NonNull
    @Override
    public RecyclerView.ViewHolder getViewHolder() {
        return this;
    }
}
