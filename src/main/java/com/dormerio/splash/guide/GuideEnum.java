package com.dormerio.splash.guide;

/**
 * 引导页按钮：1 首次安装的进入按钮，2 升级后的进入按钮，0 不显示按钮
 */
public enum GuideEnum {
    NONE(0, "无按钮"),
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

    GuideEnum(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
