/*
 * Maps string order-status codes to constants; OTHER, whose code is the empty string, stands for
 * an invalid status.
 */
package com.dormerio.common.enumerate;

/**
 * 订单状态
 */

public enum OrderStatusEnum {
    SUCESS("-1", "已领取"),
    CREATE("2", "创建"),
    CONFIRM("6", "确认收获"),
    OTHER("","无效")
    ;

    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    OrderStatusEnum(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * The constant's code is the receiver of equals, so a null status returns OTHER without
     * throwing. An empty string matches OTHER directly. An unmatched code such as 3 also returns
     * OTHER.
     */
    public static OrderStatusEnum getEnum(String status) {
        for (OrderStatusEnum orderStatusEnum : OrderStatusEnum.values()) {
            if (orderStatusEnum.getCode().equals(status))
                return orderStatusEnum;
        }
        return OTHER;
    }

}
