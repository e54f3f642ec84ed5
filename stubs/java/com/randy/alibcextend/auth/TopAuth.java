// Stand-in for the Baichuan extension top-auth SDK (not served by any registry): lets the app's calls run; no real service.
package com.randy.alibcextend.auth;

import android.app.Activity;

/** No auth dialog can be shown here: the callback gets an error at once. */
public class TopAuth {
    public static void showAuthDialog(Activity activity, int iconResId, String appName, String appKey, AuthCallback callback) {
        if (callback != null) {
            callback.onError("-1", "Taobao authorisation is not available here");
        }
    }
}
