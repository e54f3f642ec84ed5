// Stand-in for the Tencent X5 web SDK (com.tencent.smtt), not served by any registry: only the members this app calls, handed on to android.webkit.
package com.tencent.smtt.sdk;

public class CookieManager {
    private static CookieManager sInstance;

    private CookieManager() {
    }

    public static synchronized CookieManager getInstance() {
        if (sInstance == null) {
            sInstance = new CookieManager();
        }
        return sInstance;
    }

    /** The cookies the web views hold for this URL, as one "name=value; ..." string, or null. */
    public String getCookie(String url) {
        return android.webkit.CookieManager.getInstance().getCookie(url);
    }
}
