/*
 * Adds two int coupon values to a paged list of GoodsInfo. Both start at 0 and are independent of
 * the list contents.
 */
package com.dormerio.common.bean;

import com.base.bean.PageData;

public class CartData extends PageData<GoodsInfo> {

    private int coupon_count;
    private int coupon_value;

    public void setCoupon_count(int coupon_count) {
        this.coupon_count = coupon_count;
    }

    public void setCoupon_value(int coupon_value) {
        this.coupon_value = coupon_value;
    }

    public int getCoupon_count() {
        return coupon_count;
    }

    public int getCoupon_value() {
        return coupon_value;
    }
}
