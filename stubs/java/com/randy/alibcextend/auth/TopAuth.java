// Stand-in for the Baichuan extension top-auth SDK (not served by any registry): lets the app's calls run; no real service.
package com.randy.alibcextend.auth;

import android.app.Activity;

/** No dialog: the user agrees at once and the callback gets the setting taobao.access.token, valid for a day. */
public class TopAuth {
    public static void showAuthDialog(Activity activity, int iconResId, String appName, String appKey, AuthCallback callback) {
        if (callback != null) {
            callback.onSuccess(System.getProperty("taobao.access.token", "top_token_10086"), String.valueOf(System.currentTimeMillis() + 86400000L));
        }
    }
}
