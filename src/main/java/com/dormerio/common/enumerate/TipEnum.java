package com.dormerio.common.enumerate;

/**
 * 提示类型
 */
public enum TipEnum {
    /**
     * Each tip is identified by its msg string rather than a number.
     */
    MINE("mine"),//个人中心领红包提示
    SEARCH("search"),//搜索领红包界面
    ORDER("order"),//订单没跳转到淘宝领红包提示
    ASSETS("assets"),//个人中心提示
    WITHDRAW("withdraw"),//提现提示
    MSG("msg"),//消息列表提示
    INEX("inex"),//点击购物车（首页）提示
    ORDER_SHARE("order_share"),//订单列表分享提示
    ;

    private String msg;

    public String getMsg() {
        return msg;
    }

    TipEnum(String msg) {
        this.msg = msg;
    }
}
