// Stand-in for the Alibaba Baichuan trade SDK (not served by any registry): lets the app's calls run; no real service.
package com.renvoro.nb_trade.core;

import android.app.Application;

import com.renvoro.nb_trade.callback.AlibcTradeInitCallback;

import java.util.Map;

/** Init reports success at once so that start-up goes on; nothing is set up. */
public class AlibcTradeSDK {
    public static void asyncInit(Application application, Map<String, Object> params, AlibcTradeInitCallback callback) {
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
