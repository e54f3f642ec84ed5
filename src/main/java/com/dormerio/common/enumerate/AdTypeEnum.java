/*
 * Maps an ad's integer jump-type code to a constant with a label; NONE, code 0, is the only
 * constant.
 */
package com.dormerio.common.enumerate;

/**
 * 广告跳转类型
 */

public enum AdTypeEnum {
    NONE(0, "无");


    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    AdTypeEnum(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * NONE is both the only constant and the fallback, so every code, matched or not, returns
     * NONE.
     */
    public static AdTypeEnum getEnum(int code) {
        for (AdTypeEnum adTypeEnum : AdTypeEnum.values()) {
            if (adTypeEnum.getCode() == code)
                return adTypeEnum;
        }
        return NONE;
    }


}
