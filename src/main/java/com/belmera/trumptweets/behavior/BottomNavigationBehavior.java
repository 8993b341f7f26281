/*
 * Slides its child view down out of sight as nested content scrolls down, and back up as it
 * scrolls up. It tracks only vertical nested scrolls inside a CoordinatorLayout.
 */
package com.belmera.trumptweets.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

public class BottomNavigationBehavior extends CoordinatorLayout.Behavior<View> {

    public BottomNavigationBehavior() {
        super();
    }

    public BottomNavigationBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, View child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        return (nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        float newValue = child.getTranslationY() + dy;
        // Keeps the translation within 0..height. For example, with height 56, translation 50 and
        // dy 20 the sum is 70, which is clamped to 56 (fully hidden). consumed is untouched, so
        // the scrolling view still moves by all of dy.
        newValue = Math.max(0, Math.min(child.getHeight(), newValue));
        child.setTranslationY(newValue);
    }

}
