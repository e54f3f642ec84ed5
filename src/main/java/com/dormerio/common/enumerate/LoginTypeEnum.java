/*
 * Records how the user last logged in as an integer code with a label; NONE, code 0, means never
 * logged in.
 */
package com.dormerio.common.enumerate;

/**
 * 登陆类型
 */
public enum LoginTypeEnum {

    NONE(0, "无登录过"),
    PHONE(1, "手机"),
    TAOBAO(2, "淘宝");


    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    LoginTypeEnum(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * Any code outside 0 to 2 maps to NONE, so an unknown value reads as never logged in.
     */
    public static LoginTypeEnum getEnum(int code) {
        for (LoginTypeEnum loginTypeEnum : LoginTypeEnum.values()) {
            if (loginTypeEnum.getCode() == code)
                return loginTypeEnum;
        }
        return NONE;
    }
}
