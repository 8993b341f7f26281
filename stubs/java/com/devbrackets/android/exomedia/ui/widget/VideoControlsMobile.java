// Stand-in for ExoMedia 4 (not served by any registry): the default (phone) controls a VideoView attaches.
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;

public class VideoControlsMobile extends VideoControls {
    public VideoControlsMobile(Context context) {
        super(context);
    }
}
