// Stand-in for the Alibaba Baichuan trade SDK (not served by any registry): lets the app's calls run; no real service.
package com.renvoro.nb_trade.core;

public class AlibcTradeBiz {
    public static void turnOnDebug() {
    }

    public static void turnOffDebug() {
    }
}
