// Stand-in for the Alibaba Baichuan trade SDK (not served by any registry): lets the app's calls run; no real service.
package com.alibaba.baichuan.trade.common;

public class AlibcTradeCommon {
    public static void turnOnDebug() {
    }

    public static void turnOffDebug() {
    }

    public static void openErrorLog() {
    }

    public static void closeErrorLog() {
    }
}
