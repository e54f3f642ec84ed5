/*
 * Base listener with an empty title callback; subclasses override onReceivedTitle to receive page
 * titles.
 */
package com.dormerio.common.webview;

import android.webkit.WebView;

public class WebChromeTitleListener {
    public void onReceivedTitle(WebView webView, String title) {
    }
}
