/*
 * Plain data holder for one high-rebate item: its id, coupon counts, coupon face value, coupon
 * validity window and two commission rates. It has only setters and getters with no checks, so
 * every value is kept exactly as it was set. Because of @Keep, the class and its members are not
 * stripped by code shrinking.
 */
package com.dormerio.third.taobao;

import android.support.annotation.Keep;

@Keep
public class HighRebateInfo {

    private String auctionId;
    private long couponTotalCount;//优惠券总张数
    private long couponLeftCount;//优惠券剩余量
    private int couponAmount;//优惠券面额
    /**
     * Both coupon times are kept as strings; nothing here parses them or checks that the start
     * comes before the end.
     */
    private String couponEffectiveStartTime;//优惠券开始时间
    private String couponEffectiveEndTime;//优惠券结束时间
    /**
     * The rates are stored as given, with no scaling or range check in this class.
     */
    private float tkRate;//用户的商品佣金比率
    private float eventRate;//营销计划奖励佣金比率

    public void setAuctionId(String auctionId) {
        this.auctionId = auctionId;
    }

    public void setCouponAmount(int couponAmount) {
        this.couponAmount = couponAmount;
    }

    public void setCouponEffectiveEndTime(String couponEffectiveEndTime) {
        this.couponEffectiveEndTime = couponEffectiveEndTime;
    }

    public void setCouponEffectiveStartTime(String couponEffectiveStartTime) {
        this.couponEffectiveStartTime = couponEffectiveStartTime;
    }

    public void setCouponLeftCount(long couponLeftCount) {
        this.couponLeftCount = couponLeftCount;
    }

    public void setCouponTotalCount(long couponTotalCount) {
        this.couponTotalCount = couponTotalCount;
    }

    public void setEventRate(float eventRate) {
        this.eventRate = eventRate;
    }

    public void setTkRate(float tkRate) {
        this.tkRate = tkRate;
    }

    public float getTkRate() {
        return tkRate;
    }

    public float getEventRate() {
        return eventRate;
    }

    public String getAuctionId() {
        return auctionId;
    }

    public long getCouponTotalCount() {
        return couponTotalCount;
    }

    public long getCouponLeftCount() {
        return couponLeftCount;
    }

    public int getCouponAmount() {
        return couponAmount;
    }

    public String getCouponEffectiveStartTime() {
        return couponEffectiveStartTime;
    }

    public String getCouponEffectiveEndTime() {
        return couponEffectiveEndTime;
    }
}
