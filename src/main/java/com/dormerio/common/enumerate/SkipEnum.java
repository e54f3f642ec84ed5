/*
 * Lists in-app jump targets, each an integer code with a label. The codes are not in ascending
 * order: 1006, 1011 and 1009 follow 3002. JD targets sit in the 1500 range. No lookup by code is
 * defined, so finding a constant for a code means scanning values.
 */
package com.dormerio.common.enumerate;

/**
 * 跳转到对应页面
 */

public enum SkipEnum {

    ORDER_EVENT(1001, "下单活动"),
    INVITE(1002, "邀请界面"),
    NEWBIE_TASK(1004, "新手任务"),
    VIP(1005, "会员特权"),
    CATE_INNER(2001, "分类内页"),
    EXCHANGE(2002, "兑换"),
    TREASURE(2003, "夺宝"),
    SIGNIN(2004, "签到"),
    CHANNEL(2005, "频道（9.9包邮/超级券）"),
    HIGH_REBATE(2006, "高返利"),
    MALL(2007, "商城返利"),
    CATE(2008, "分类"),
    SHARE(3001, "分享"),
    QQ(3002, "客服QQ"),
    REBATE_ORDER(1006, "订单界面"),
    WHTHDRAW(1011, "提现界面"),
    EX(1009, "收支明细"),

    // 京东相关跳转以1500开头
    SEARCH_JD(1500, "京东搜索"),
    URL_JD(1501, "京东url"),
    CART_JD(1502, "京东购物车"),
    ORDER_JD(1503, "京东订单"),
    CATE_JD(1504, "京东一级分类"),
    REBATE_ORDER_JD(1506, "京东待领取"),

    ;

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    SkipEnum(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }


}
