// Stand-in for the Tencent X5 web SDK (com.tencent.smtt), not served by any registry: only the members this app calls, handed on to android.webkit.
package com.tencent.smtt.sdk;

import android.graphics.Bitmap;

/** Page-loading callbacks of a {@link WebView}; the defaults do nothing. */
public class WebViewClient {
    /** @return true if the app handled the URL, false to let the web view load it */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    public void onPageFinished(WebView view, String url) {
    }

    public void onLoadResource(WebView view, String url) {
    }

    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }
}
