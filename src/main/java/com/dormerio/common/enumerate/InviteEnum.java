/*
 * Lists the contact invite methods. Each constant pairs a numeric code with a display label, and
 * SMS is code 1.
 */
package com.dormerio.common.enumerate;

/**
 * 通讯录邀请方式（contacts/invite 的 type）
 */
public enum InviteEnum {
    SMS(1, "短信邀请");

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    InviteEnum(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
