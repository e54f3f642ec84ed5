/*
 * Maps integer order-source codes to platforms with labels; OTHER uses code 100, apart from the
 * platform codes 0 to 3.
 */
package com.dormerio.common.enumerate;

/**
 * 订单类型
 *
 */
public enum OrderTypeEnum {
    TAOKE(0,"淘宝网"),
    JD(1,"京东"),
    PDD(2,"拼多多"),
    KAOLA(3,"网易考拉"),
    OTHER(100,"其他");


    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    OrderTypeEnum(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * True only for code 0, TAOKE.
     */
    public static boolean isTaobao(int orderType) {
       return TAOKE.getCode() == orderType;
    }

    /**
     * An unmatched code such as 4 returns OTHER, the same as an explicit 100.
     */
    public static OrderTypeEnum getEnum(int code) {
        for (OrderTypeEnum orderTypeEnum : OrderTypeEnum.values()) {
            if (orderTypeEnum.getCode() == code)
                return orderTypeEnum;
        }
        return OTHER;
    }
}
