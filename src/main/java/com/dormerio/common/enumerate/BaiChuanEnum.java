/*
 * Each jump type carries the string key for its page; ORDER's key is olist, not its own name.
 */
package com.dormerio.common.enumerate;

/**
 * 百川跳转类型
 */

public enum BaiChuanEnum {

    DETAIL("detail"),//商品详情页
    SHOP("shop"),//店铺页
    CART("cart"),//购物车页
    ORDER("olist"),//订单页面
    TRADE("trade");//任意页面

    private String msg;

    public String getMsg() {
        return msg;
    }

    BaiChuanEnum(String msg) {
        this.msg = msg;
    }

}
