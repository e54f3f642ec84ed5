/*
 * Debounces taps with two independent static timestamps, one for general clicks and one for
 * one-key login. Each check reads and updates its timestamp under the class lock.
 */
package com.base.util;

public class ClickUtil {
    private static long lastClickTime;
    private static long lastOneKeyLoginClickTime;

    public synchronized static boolean isFastClick() {
        long time = System.currentTimeMillis();
        // 点击间隔不能小于800毫秒
        if (time - lastClickTime < 800) {
            LogUtil.info("ClickUtil", "点击速度太快，忽略点击操作");
            return true;
        }

        // The timestamp moves only on an accepted click, so taps at 0, 500 and 900 ms return
        // false, true, false: the 900 ms tap is measured from 0, not from 500.
        lastClickTime = time;

        return false;
    }

    public synchronized static boolean isFastOneKeyLoginClick() {
        long time = System.currentTimeMillis();
        // 点击间隔不能小于3000毫秒
        if (time - lastOneKeyLoginClickTime < 3000) {
            LogUtil.info("ClickUtil", "一键登录点击速度太快，忽略点击操作");
            return true;
        }

        // Same rule with a 3000 ms window: taps at 0, 2000 and 3100 ms return false, true, false.
        lastOneKeyLoginClickTime = time;

        return false;
    }
}
