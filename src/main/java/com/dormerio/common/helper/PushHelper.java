package com.dormerio.common.helper;

import android.content.Context;

import com.base.util.LogUtil;
import com.base.util.SpUtil;

/**
 * 推送：推送 SDK 不在本工程中，注册、别名和开关只写日志并把状态存入 SpUtil。
 */
public class PushHelper {
    private final String TAG = getClass().getSimpleName();

    private static PushHelper instance;

    public static PushHelper getInstance() {
        if (instance == null) {
            synchronized (PushHelper.class) {
                if (instance == null) {
                    instance = new PushHelper();
                }
            }
        }
        return instance;
    }

    private PushHelper() {

    }

    private String pushRegisteredKey = "push_registered";
    private String pushAliasKey = "push_alias";
    private String pushEnabledKey = "push_enabled";

    /**
     * 通知id，每条推送各用一个
     */
    private int requestId = 0;

    /**
     * 初始化推送通道
     */
    public void initAccs() {
        LogUtil.info(TAG, "initAccs");
    }

    /**
     * 注册推送
     */
    public void registerPush(Context context) {
        LogUtil.info(TAG, "registerPush");
        SpUtil.putBoolean(pushRegisteredKey, true);
    }

    /**
     * 用户id 和 pushId 关联
     */
    public void addPushIdAlias(String pushId) {
        LogUtil.info(TAG, "addPushIdAlias:" + pushId);
        SpUtil.putString(pushAliasKey, pushId);
    }

    /**
     * 开启推送
     */
    public void enablePush(Context context) {
        LogUtil.info(TAG, "enablePush");
        SpUtil.putBoolean(pushEnabledKey, true);
    }

    /**
     * 关闭推送
     */
    public void disablePush(Context context) {
        LogUtil.info(TAG, "disablePush");
        SpUtil.putBoolean(pushEnabledKey, false);
    }

    /**
     * 下一个通知id
     */
    public synchronized int nextRequestId() {
        requestId++;
        return requestId;
    }
}
