// Stand-in for the Umeng push service (not served by any registry; the push service is not rebuilt):
// it keeps the registration, alias and on/off state, and deliver() hands a message to the app's
// handler as the service would when a push arrives.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class PushAgent {
    private static PushAgent instance;
    private Context context;
    private UmengMessageHandler messageHandler;
    private boolean registered;
    private boolean enabled = true;
    private String alias;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public void register() {
        registered = true;
    }

    public void enable() {
        enabled = true;
    }

    public void disable() {
        enabled = false;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getAlias() {
        return alias;
    }

    /** A push arrives: the registered, enabled app's handler gets it. Returns whether it did. */
    public boolean deliver(UMessage message) {
        if (!registered || !enabled || messageHandler == null) {
            return false;
        }
        messageHandler.dealWithNotificationMessage(context, message);
        return true;
    }
}
