/*
 * Maps an integer tab index, 0 to 3, to a main tab with its label.
 */
package com.dormerio.common.enumerate;

/**
 * tab类型
 *
 */
public enum TabEnum {
    INDEX(0, "首页"), TAOBAO_REBATE(1, "淘宝返利"), MALL_REBATE(2, "商城返利"), MINE(3, "我的");


    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    TabEnum(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * Unknown indexes return INDEX, the home tab: getEnum(9) gives the same result as getEnum(0).
     */
    public static TabEnum getEnum(int code) {
        for (TabEnum tabEnum : TabEnum.values()) {
            if (tabEnum.getCode() == code)
                return tabEnum;
        }
        return INDEX;
    }
}
