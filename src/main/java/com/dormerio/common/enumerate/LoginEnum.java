package com.dormerio.common.enumerate;

public enum LoginEnum {
    NONE(0, "不处理"),
    INDEX(1, "首页"),
    BURST(3, "爆料"),
    MINE(4, "我的");
    private int code;
    private String msg;

    LoginEnum(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * Any code without a constant, such as 2, falls back to NONE rather than null.
     */
    public static LoginEnum getEnum(int code) {
        for (LoginEnum loginEnum : LoginEnum.values()) {
            if (loginEnum.getCode() == code) {
                return loginEnum;
            }
        }
        return NONE;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
