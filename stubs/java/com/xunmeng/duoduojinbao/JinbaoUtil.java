// Stand-in for the Pinduoduo Jinbao SDK (not served by any registry): lets the app's calls run; no real service.
package com.xunmeng.duoduojinbao;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * init reports success so that start-up goes on. openPdd has no Jinbao service behind it: it
 * only hands the link to the system (the app calls it after checking that Pinduoduo is installed).
 */
public class JinbaoUtil {
    private static Context appContext;

    public interface IOnInitCallback {
        void onInitEnd(boolean success);
    }

    public static void init(Context context, IOnInitCallback callback) {
        if (context != null) {
            Context app = context.getApplicationContext();
            appContext = app != null ? app : context;
        }
        if (callback != null) {
            callback.onInitEnd(true);
        }
    }

    public static void openPdd(String url, String backUrl) {
        if (appContext == null || url == null) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            appContext.startActivity(intent);
        } catch (RuntimeException e) {
            // Nothing can handle the link: the call does nothing.
        }
    }
}
