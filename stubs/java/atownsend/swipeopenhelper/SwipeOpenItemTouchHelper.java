// Stand-in for swipe-open-helper (not served by any registry): drags a row's swipe view sideways and snaps it open or closed.
package atownsend.swipeopenhelper;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SwipeOpenItemTouchHelper extends RecyclerView.ItemDecoration {
    private final Callback callback;
    private final List<SwipeOpenViewHolder> openHolders = new ArrayList<>();
    @Nullable private RecyclerView recyclerView;
    @Nullable private SwipeOpenViewHolder touched;
    private boolean dragging;
    private float downX;
    private float downY;
    private float startTranslation;
    private int touchSlop;

    private final RecyclerView.OnItemTouchListener touchListener = new RecyclerView.OnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = e.getX();
                    downY = e.getY();
                    dragging = false;
                    View child = rv.findChildViewUnder(downX, downY);
                    RecyclerView.ViewHolder holder = child == null ? null : rv.getChildViewHolder(child);
                    touched = holder instanceof SwipeOpenViewHolder ? (SwipeOpenViewHolder) holder : null;
                    return false;
                case MotionEvent.ACTION_MOVE:
                    float dx = e.getX() - downX;
                    if (touched != null && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(e.getY() - downY)) {
                        dragging = true;
                        startTranslation = touched.getSwipeView().getTranslationX();
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    return dragging;
                default:
                    return false;
            }
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            if (touched == null) {
                return;
            }
            View swipeView = touched.getSwipeView();
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    float translation = startTranslation + e.getX() - downX;
                    swipeView.setTranslationX(Math.max(-maxTowardStart(rv), Math.min(maxTowardEnd(rv), translation)));
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    float current = swipeView.getTranslationX();
                    float limit = current > 0 ? maxTowardEnd(rv) : -maxTowardStart(rv);
                    boolean open = current != 0 && Math.abs(current) > Math.abs(limit) / 2;
                    swipeView.animate().translationX(open ? limit : 0);
                    openHolders.remove(touched);
                    if (open) {
                        openHolders.add(touched);
                    }
                    dragging = false;
                    touched = null;
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    };

    /** A row leaving the screen is closed before it is recycled. */
    private final RecyclerView.OnChildAttachStateChangeListener detachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(@NonNull View view) {
        }

        @Override
        public void onChildViewDetachedFromWindow(@NonNull View view) {
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
            if (holder instanceof SwipeOpenViewHolder && openHolders.remove(holder)) {
                ((SwipeOpenViewHolder) holder).getSwipeView().setTranslationX(0);
            }
        }
    };

    public SwipeOpenItemTouchHelper(Callback callback) {
        this.callback = callback;
    }

    /** Largest rightward translation: the hidden view on the left side, if swiping right is allowed. */
    private float maxTowardEnd(RecyclerView rv) {
        boolean rtl = ViewCompat.getLayoutDirection(rv) == ViewCompat.LAYOUT_DIRECTION_RTL;
        if (!callback.allows(rtl ? ItemTouchHelper.START : ItemTouchHelper.END, ItemTouchHelper.RIGHT)) {
            return 0;
        }
        return rtl ? touched.getEndHiddenViewSize() : touched.getStartHiddenViewSize();
    }

    /** Largest leftward translation: the hidden view on the right side, if swiping left is allowed. */
    private float maxTowardStart(RecyclerView rv) {
        boolean rtl = ViewCompat.getLayoutDirection(rv) == ViewCompat.LAYOUT_DIRECTION_RTL;
        if (!callback.allows(rtl ? ItemTouchHelper.END : ItemTouchHelper.START, ItemTouchHelper.LEFT)) {
            return 0;
        }
        return rtl ? touched.getStartHiddenViewSize() : touched.getEndHiddenViewSize();
    }

    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) {
        if (this.recyclerView == recyclerView) {
            return;
        }
        if (this.recyclerView != null) {
            this.recyclerView.removeItemDecoration(this);
            this.recyclerView.removeOnItemTouchListener(touchListener);
            this.recyclerView.removeOnChildAttachStateChangeListener(detachListener);
        }
        this.recyclerView = recyclerView;
        if (recyclerView != null) {
            touchSlop = ViewConfiguration.get(recyclerView.getContext()).getScaledTouchSlop();
            recyclerView.addItemDecoration(this);
            recyclerView.addOnItemTouchListener(touchListener);
            recyclerView.addOnChildAttachStateChangeListener(detachListener);
        }
    }

    public void closeAllOpenPositions() {
        for (SwipeOpenViewHolder holder : openHolders) {
            holder.getSwipeView().animate().translationX(0);
        }
        openHolders.clear();
    }

    public abstract static class Callback {
        private final int swipeDirs;

        Callback(int swipeDirs) {
            this.swipeDirs = swipeDirs;
        }

        boolean allows(int relativeDir, int absoluteDir) {
            return (swipeDirs & (relativeDir | absoluteDir)) != 0;
        }
    }

    public static class SimpleCallback extends Callback {
        public SimpleCallback(int swipeDirs) {
            super(swipeDirs);
        }
    }
}
