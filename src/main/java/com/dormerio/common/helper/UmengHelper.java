/*
 * Analytics facade in which every method only writes a log line. preInit, init and the three event
 * methods share no state, so the order in which they are called changes nothing but the order of
 * the log lines.
 */
package com.dormerio.common.helper;

import com.base.util.JsonUtil;
import com.base.util.LogUtil;

import java.util.Map;

/**
 * 统计：友盟统计 SDK 不在本工程中，这里只把事件写入日志。
 */
public class UmengHelper {
    /**
     * The tag is set per instance from getSimpleName, so every line here is logged under
     * UmengHelper.
     */
    private final String TAG = getClass().getSimpleName();

    private static UmengHelper instance;

    public static UmengHelper getInstance() {
        if (instance == null) {
            synchronized (UmengHelper.class) {
                if (instance == null) {
                    instance = new UmengHelper();
                }
            }
        }
        return instance;
    }

    private UmengHelper() {

    }

    /**
     * 预初始化
     */
    public void preInit() {
        LogUtil.info(TAG, "preInit");
    }

    /**
     * 初始化
     */
    public void init() {
        LogUtil.info(TAG, "init");
    }

    /**
     * 计数事件
     */
    public void onEvent(String eventId) {
        LogUtil.info(TAG, "onEvent:" + eventId);
    }

    /**
     * 带标签的计数事件
     */
    public void onEventWithLabel(String eventId, String label) {
        // A null label is concatenated as the text null, not left out.
        LogUtil.info(TAG, "onEvent:" + eventId + ",label:" + label);
    }

    /**
     * 计算事件：属性和数值（如停留毫秒数）
     */
    public void onEventWithValue(String eventId, Map<String, String> attrs, int value) {
        // attrs goes through JsonUtil before concatenation, so eventId stay with value 1500 logs
        // onEvent:stay, then the JSON of the map, then value:1500.
        LogUtil.info(TAG, "onEvent:" + eventId + ",attrs:" + JsonUtil.toJson(attrs) + ",value:" + value);
    }
}
