// Stand-in for the Tencent X5 web SDK (com.tencent.smtt), not served by any registry: only the members this app calls, handed on to android.webkit.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class QbSdk {
    public interface PreInitCallback {
        void onCoreInitFinished();

        /** @param x5Core true when the X5 core is in use; here always false (system WebView). */
        void onViewInitFinished(boolean x5Core);
    }

    /** Nothing to load: reports, on the main thread, that the (system) web core is ready. */
    public static void initX5Environment(Context context, final PreInitCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCoreInitFinished();
                callback.onViewInitFinished(false);
            }
        });
    }
}
