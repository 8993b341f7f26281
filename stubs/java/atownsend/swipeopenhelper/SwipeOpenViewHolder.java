// Stand-in for swipe-open-helper (not served by any registry): a row whose swipe view slides to uncover hidden views.
package atownsend.swipeopenhelper;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public interface SwipeOpenViewHolder {
    @NonNull
    View getSwipeView();

    @NonNull
    RecyclerView.ViewHolder getViewHolder();

    /** Width uncovered at the end side (swipe toward the start). */
    float getEndHiddenViewSize();

    /** Width uncovered at the start side (swipe toward the end). */
    float getStartHiddenViewSize();
}
