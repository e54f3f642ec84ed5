/*
 * Lazily created singleton that says whether order snatching is on. It reads the snatch control
 * info from ConfigHelper on each call instead of caching it.
 */
package com.dormerio.common.helper;

import com.dormerio.common.bean.SnactchOrderInfo;

/**
 * 淘宝订单抓取开关
 */
public class SnatchWebHelper {

    private static SnatchWebHelper instance;

    public static SnatchWebHelper getInstance() {
        if (instance == null) {
            synchronized (SnatchWebHelper.class) {
                if (instance == null) {
                    instance = new SnatchWebHelper();
                }
            }
        }
        return instance;
    }

    private SnatchWebHelper() {

    }

    /**
     * 是否抓取：app/init 的 snactch_control.mode 为1代表抓取，未下发时不抓取
     */
    public boolean isSnatchEnabled() {
        SnactchOrderInfo info = ConfigHelper.getInstance().getSnactchOrderInfo();
        // A missing info counts as off, and so does any mode other than 1, such as 0 or 2.
        return info != null && info.getMode() == 1;
    }
}
