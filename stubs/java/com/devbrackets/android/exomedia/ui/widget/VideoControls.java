// Stand-in for ExoMedia 4 (not served by any registry): controls with full-screen and exit-full-screen buttons that call the listener.
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.devbrackets.android.exomedia.listener.VideoControlsButtonListener;

public abstract class VideoControls extends RelativeLayout implements VideoControlsCore {
    @Nullable
    private VideoControlsButtonListener buttonListener;
    private final Button fullScreenButton;
    private final Button exitFullScreenButton;

    public VideoControls(Context context) {
        super(context);
        fullScreenButton = new Button(context);
        fullScreenButton.setText("Full screen");
        fullScreenButton.setVisibility(View.GONE);
        fullScreenButton.setOnClickListener(v -> {
            if (buttonListener != null) {
                buttonListener.onFullScreenClicked();
            }
        });
        exitFullScreenButton = new Button(context);
        exitFullScreenButton.setText("Exit");
        exitFullScreenButton.setVisibility(View.GONE);
        exitFullScreenButton.setOnClickListener(v -> {
            if (buttonListener != null) {
                buttonListener.onExitFullScreenClicked();
            }
        });
        // Only these two buttons exist in this stub; the real controls also hold play/pause,
        // previous and next buttons, a seek bar and time labels.
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.END);
        bar.addView(fullScreenButton);
        bar.addView(exitFullScreenButton);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        addView(bar, lp);
    }

    public void setButtonListener(@Nullable VideoControlsButtonListener listener) {
        buttonListener = listener;
    }

    public void setFullScreenButtonRemoved(boolean removed) {
        fullScreenButton.setVisibility(removed ? View.GONE : View.VISIBLE);
    }

    public void setExitFullScreenButtonRemoved(boolean removed) {
        exitFullScreenButton.setVisibility(removed ? View.GONE : View.VISIBLE);
    }
}
