// Stand-in for ExoMedia 4 (not served by any registry): called once the video view's source is prepared.
package com.devbrackets.android.exomedia.listener;

public interface OnPreparedListener {
    void onPrepared();
}
