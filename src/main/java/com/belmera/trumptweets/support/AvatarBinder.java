/*
 * Styles a CircleImageView as a tag avatar, with a 1 dp border in the accent color and the light
 * accent resource set as its image.
 */
package com.belmera.trumptweets.support;

import androidx.core.content.ContextCompat;

import com.belmera.trumptweets.R;
import com.belmera.trumptweets.model.Tag;
import com.belmera.trumptweets.model.TagItem;

import de.hdodenhof.circleimageview.CircleImageView;

public class AvatarBinder {

    /**
     * Both fields hold resource ids, not ARGB values. accentColor is resolved through
     * ContextCompat.getColor in applyBorderColor, while accentLightColor goes to setImageResource
     * as a resource.
     */
    public static int accentColor;
    public static int accentLightColor;

    static {
        accentLightColor = R.color.colorAccentLight;
        accentColor = R.color.colorAccent;
    }

    private static void applyBorderColor(final CircleImageView img, int colorRes) {
        // Resolving through the view's own context picks up that context's theme and
        // configuration.
        int color = ContextCompat.getColor(img.getContext(), colorRes);

        img.setBorderColor(color);
    }

    private static void applyBorderWidth(final CircleImageView img) {
        // The (int) cast drops any fractional pixel from the converted width.
        img.setBorderWidth((int) DisplayUtils.dpToPx(img.getContext(), 1));
    }

    public static void bindAvatar(
            final CircleImageView img,
            final TagItem<Tag> item) {
        applyBorderWidth(img);
        img.setImageResource(accentLightColor);
        applyBorderColor(img, accentColor);
    }
}
