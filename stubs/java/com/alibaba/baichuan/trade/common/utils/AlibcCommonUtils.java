// Stand-in for the Alibaba Baichuan trade SDK (not served by any registry): lets the app's calls run; no real service.
package com.alibaba.baichuan.trade.common.utils;

public class AlibcCommonUtils {
    public static void setOpenAnalysisTool(boolean open) {
    }
}
