/*
 * Wraps the push agent. Registration installs a handler that turns each incoming message into a
 * notification through NotifyUtil. The alias, enable and disable calls go to the agent, and the
 * requested state is also written to SpUtil under fixed keys. Notification ids come from a
 * synchronized counter, and initAccs only logs.
 */
package com.dormerio.common.helper;

import android.content.Context;

import com.base.BaseApp;
import com.base.util.LogUtil;
import com.base.util.SpUtil;
import com.dormerio.common.util.NotifyUtil;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

/**
 * 推送：注册到推送服务（友盟推送的替身），收到的消息显示为通知；别名和开关交给推送服务并存入 SpUtil。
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

    /**
     * Keys under which SpUtil records the registration, alias and on/off state.
     */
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
        PushAgent pushAgent = PushAgent.getInstance(context);
        // A pushed message becomes a notification whose tap goes through NotifyReceiver.
        pushAgent.setMessageHandler(new UmengMessageHandler() {
            @Override
            public void dealWithNotificationMessage(Context context, UMessage message) {
                NotifyUtil.showPushNotification(context, message);
            }
        });
        pushAgent.register();
        // Recorded as registered as soon as register() is called, whether or not registration
        // later succeeds.
        SpUtil.putBoolean(pushRegisteredKey, true);
    }

    /**
     * 用户id 和 pushId 关联
     */
    public void addPushIdAlias(String pushId) {
        LogUtil.info(TAG, "addPushIdAlias:" + pushId);
        // Uses the application context because no context is passed in.
        PushAgent.getInstance(BaseApp.context).setAlias(pushId);
        SpUtil.putString(pushAliasKey, pushId);
    }

    /**
     * 开启推送
     */
    public void enablePush(Context context) {
        LogUtil.info(TAG, "enablePush");
        PushAgent.getInstance(context).enable();
        SpUtil.putBoolean(pushEnabledKey, true);
    }

    /**
     * 关闭推送
     */
    public void disablePush(Context context) {
        LogUtil.info(TAG, "disablePush");
        PushAgent.getInstance(context).disable();
        SpUtil.putBoolean(pushEnabledKey, false);
    }

    /**
     * 下一个通知id
     */
    public synchronized int nextRequestId() {
        // Returns 1 on the first call, 2 on the next, and so on. Synchronisation keeps two threads
        // from getting the same id.
        requestId++;
        return requestId;
    }
}
