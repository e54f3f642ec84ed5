/*
 * Bridge exposing one log method to page scripts; each message goes to LogUtil under this class's
 * simple name, prefixed with log:.
 */
package com.dormerio.common.webview;

import android.support.annotation.Keep;
import android.webkit.JavascriptInterface;

import com.base.util.LogUtil;

@Keep
public class ConsoleJsInterface {
    private final String TAG = getClass().getSimpleName();
    @JavascriptInterface
    public void log(String log) {
        LogUtil.info(TAG, "log:" + log);
    }
}
