/*
 * Names build environments, each with an int code and a Chinese label, and maps a code back to its
 * constant.
 */
package com.base.enumerate;

public enum EnvEnum {
    NONE(-1, "无"),
    DEV(0, "开发"),
    TEST(1, "测试"),
    PRO(2, "正式"),;

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    private int code;
    private String msg;

    EnvEnum(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * Linear scan of values(). An unknown code such as 5 falls through to NONE, and -1 matches
     * NONE directly.
     */
    public static EnvEnum getEnum(int code) {
        for (EnvEnum tab : values()) {
            if (tab.getCode() == code) return tab;
        }
        return NONE;
    }
}
