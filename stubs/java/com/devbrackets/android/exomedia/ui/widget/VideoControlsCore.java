// Stand-in for ExoMedia 4 (not served by any registry): the controls attached to a VideoView.
package com.devbrackets.android.exomedia.ui.widget;

public interface VideoControlsCore {
}
