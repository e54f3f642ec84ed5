/*
 * A plain class, not a subclass of the platform WebViewClient, whose page callbacks do nothing
 * until a subclass overrides them.
 */
package com.dormerio.common.webview;

import android.graphics.Bitmap;
import android.webkit.WebView;

/**
 * CommonWebView 页面回调，按需覆写。shouldOverrideUrlLoading 默认不拦截。
 */
public class CommonWebViewClient {

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    public void onPageFinished(WebView view, String url) {
    }

    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }
}
