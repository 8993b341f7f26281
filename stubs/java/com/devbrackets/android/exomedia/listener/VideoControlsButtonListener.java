// Stand-in for ExoMedia 4 (not served by any registry, forked full-screen buttons): button callbacks of the video controls.
// The fork's method names are not known: the two full-screen callbacks are named by what the app does in them.
package com.devbrackets.android.exomedia.listener;

public interface VideoControlsButtonListener {
    /** A third button callback. */
    boolean b();

    /** The exit-full-screen button was clicked. */
    boolean onExitFullScreenClicked();

    /** The full-screen button was clicked. */
    boolean onFullScreenClicked();
}
