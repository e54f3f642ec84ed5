/*
 * Launch mode enum with a numeric code and a label; getEnum maps a code back to its constant and
 * falls back to NORMAL for unknown codes, so getEnum(7) returns NORMAL.
 */
package com.dormerio.splash;

/**
 * 启动方式
 */
public enum  OpenModeEnum {

    NORMAL(0, "正常启动"),
    INSTALL(1, "首次安装"),
    UPGRADE(2, "升级");


    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    OpenModeEnum(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public static OpenModeEnum getEnum(int code) {
        for (OpenModeEnum i : OpenModeEnum.values()) {
            if (i.getCode() == code) {
                return i;
            }
        }

        return NORMAL;
    }
}
