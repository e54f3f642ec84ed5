/*
 * Mutable holder for an order-related record: a type code that is 0 unless set, an app version
 * number, a user id and an invite code, each with a plain getter and setter.
 */
package com.dormerio.third.jd;

import android.support.annotation.Keep;

/**
 * Keep stops code shrinking from removing or renaming this class and its members, so the field
 * names stay as written.
 */
@Keep
public class JdOrderInfo {
    private int type = 0;
    private int app_v;
    private String uid;
    private String user_invite_code;

    public void setApp_v(int app_v) {
        this.app_v = app_v;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUser_invite_code(String user_invite_code) {
        this.user_invite_code = user_invite_code;
    }

    public String getUser_invite_code() {
        return user_invite_code;
    }

    public int getType() {
        return type;
    }

    public int getApp_v() {
        return app_v;
    }

    public String getUid() {
        return uid;
    }
}
