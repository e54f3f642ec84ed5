/*
 * Maps an integer code, 0 or 1, to one of two kinds with a label.
 */
package com.dormerio.common.enumerate;

/**
 * 爆款类型
 */
public enum  BurstEnum {
    PROMOTION(0,"活动"),
    GOODS(1,"好物");




    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    BurstEnum(int code,String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * Linear scan over values; an unknown code such as 5 falls back to PROMOTION, the same result
     * as code 0.
     */
    public static BurstEnum getEnum(int code) {
        for (BurstEnum burstEnum : BurstEnum.values()) {
            if (burstEnum.getCode() == code)
                return burstEnum;
        }
        return PROMOTION;
    }
}
