/*
 * Holds a single static unit conversion for layout sizes.
 */
package com.belmera.trumptweets.support;

import android.content.Context;

public abstract class DisplayUtils {

    /**
     * Converts density-independent pixels to pixels for the context's display.
     */
    public static float dpToPx(Context context, float dp) {
        // Scales linearly by the density, so 16 dp at density 2.0 gives 32.0 px; the float result
        // is not rounded.
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
