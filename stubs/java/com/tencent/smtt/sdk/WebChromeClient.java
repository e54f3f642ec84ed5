// Stand-in for the Tencent X5 web SDK (com.tencent.smtt), not served by any registry: only the members this app calls, handed on to android.webkit.
package com.tencent.smtt.sdk;

/** Browser-chrome callbacks; with one set, JavaScript dialogs and page titles work as usual. */
public class WebChromeClient {
}
