/*
 * Maps an integer platform code, 0 to 2, to a constant with a label.
 */
package com.dormerio.common.enumerate;

/**
 * 爆款类型
 */
public enum  BurstTypeEnum {

    TAOBAO(0,"淘宝"),
    ALIPAY(1,"支付宝"),
    JD(2,"京东");


    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    BurstTypeEnum(int code,String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * Unknown codes return ALIPAY, not the first constant: getEnum(7) gives the same result as
     * getEnum(1).
     */
    public static BurstTypeEnum getEnum(int code) {
        for (BurstTypeEnum burstTypeEnum : BurstTypeEnum.values()) {
            if (burstTypeEnum.getCode() == code)
                return burstTypeEnum;
        }
        return ALIPAY;
    }
}
