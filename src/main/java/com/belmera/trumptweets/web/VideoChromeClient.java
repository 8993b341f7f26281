/*
 * Hosts the page's full-screen view. onShowCustomView puts the view in the container and hides the
 * footer, and onHideCustomView reverses both and tells the WebView the view is gone. The shown
 * view and its callback are kept between the two calls.
 */
package com.belmera.trumptweets.web;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

/**
 * Shows the page's full-screen video view in the card's media container and hides the footer
 * while it is shown.
 */
public class VideoChromeClient extends WebChromeClient {

    private final ViewGroup footerView;
    private final ViewGroup videoContainer;
    private View customView;
    private CustomViewCallback customViewCallback;

    public VideoChromeClient(ViewGroup footerView, ViewGroup videoContainer) {
        this.footerView = footerView;
        this.videoContainer = videoContainer;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        customView = view;
        customViewCallback = callback;
        videoContainer.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        footerView.setVisibility(View.GONE);
    }

    @Override
    public void onHideCustomView() {
        // A hide with nothing shown returns early, and clearing both fields at the end makes a
        // repeated hide do nothing.
        if (customView == null) {
            return;
        }
        videoContainer.removeView(customView);
        footerView.setVisibility(View.VISIBLE);
        customViewCallback.onCustomViewHidden();
        customView = null;
        customViewCallback = null;
    }
}
