// Stand-in for ExoMedia 4 (not served by any registry): error callback of the video view.
package com.devbrackets.android.exomedia.listener;

public interface OnErrorListener {
    /** Returns true when the error was handled. */
    boolean onError(Exception e);
}
