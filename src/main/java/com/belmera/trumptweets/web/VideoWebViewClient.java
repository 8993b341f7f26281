/*
 * Returning false from both overloads makes the WebView load each requested URL itself.
 */
package com.belmera.trumptweets.web;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps page navigation inside the web view instead of handing links to another app.
 */
public class VideoWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return false;
    }

    /**
     * Older Android versions call this String overload, so both overloads must return false to
     * give the same result everywhere.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
