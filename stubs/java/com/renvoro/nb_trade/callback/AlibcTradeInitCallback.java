// Stand-in for the Alibaba Baichuan trade SDK (not served by any registry): lets the app's calls run; no real service.
package com.renvoro.nb_trade.callback;

public interface AlibcTradeInitCallback {
    void onSuccess();

    void onFailure(int code, String msg);
}
