// Stand-in for the Tencent X5 web SDK (com.tencent.smtt), not served by any registry: only the members this app calls, handed on to android.webkit.
package com.tencent.smtt.sdk;

import android.content.Context;

public class CookieSyncManager {
    private static CookieSyncManager sInstance;

    private CookieSyncManager() {
    }

    public static synchronized CookieSyncManager createInstance(Context context) {
        if (sInstance == null) {
            sInstance = new CookieSyncManager();
        }
        return sInstance;
    }

    /** @throws IllegalStateException before createInstance */
    public static synchronized CookieSyncManager getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException("CookieSyncManager.createInstance() needs to be called first");
        }
        return sInstance;
    }

    /** Writes the cookies in memory to storage. */
    public void sync() {
        android.webkit.CookieManager.getInstance().flush();
    }
}
