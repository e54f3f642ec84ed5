/*
 * Holds a commodity list response: an error code, a message and a list of CommodityDetail entries,
 * each readable and replaceable through accessors. Every commodity attribute, including price,
 * volume and coupon values, is kept as a String, so any arithmetic or comparison must parse it
 * first. CommodityDetail is a static nested class, which lets other classes such as
 * SignInActionDetails hold one without an enclosing CommodityDetails.
 */
package com.dormerio.entity;

import java.util.List;

/**
 * 全部的商品的实体类
 */
public class CommodityDetails {

    private int error_code;
    private String error_message;

    /**
     * May be null when never set; the getter returns the stored list itself, not a copy.
     */
    private List<CommodityDetail> list;

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public String getError_message() {
        return error_message;
    }

    public void setError_message(String error_message) {
        this.error_message = error_message;
    }

    public List<CommodityDetail> getList() {
        return list;
    }

    public void setList(List<CommodityDetail> list) {
        this.list = list;
    }

    /**
     * Static, so new CommodityDetails.CommodityDetail() works without an outer instance.
     */
    public static class CommodityDetail {
        private String title;
        /**
         * These values are Strings rather than numbers: a value like "19.90" must be parsed before
         * use, and the caller must handle an empty or null value.
         */
        private String price;
        private String open_iid;
        private String volume;
        private String nick;
        private String pic_url;
        private String shop_type;
        private String item_location;
        private String commission_num;
        private String rebate;
        private String coupon_remain_day;
        private String coupon_price;
        private String promotion_price;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getOpen_iid() {
            return open_iid;
        }

        public void setOpen_iid(String open_iid) {
            this.open_iid = open_iid;
        }

        public String getVolume() {
            return volume;
        }

        public void setVolume(String volume) {
            this.volume = volume;
        }

        /**
         * nick, item_location, coupon_remain_day and coupon_price have getters only, so outside
         * code can read them but cannot set them.
         */
        public String getNick() {
            return nick;
        }

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public String getShop_type() {
            return shop_type;
        }

        public void setShop_type(String shop_type) {
            this.shop_type = shop_type;
        }

        public String getItem_location() {
            return item_location;
        }

        public String getCommission_num() {
            return commission_num;
        }

        public String getRebate() {
            return rebate;
        }

        public String getCoupon_remain_day() {
            return coupon_remain_day;
        }

        public String getCoupon_price() {
            return coupon_price;
        }

        public String getPromotion_price() {
            return promotion_price;
        }

        public void setCommission_num(String commission_num) {
            this.commission_num = commission_num;
        }

        public void setRebate(String rebate) {
            this.rebate = rebate;
        }

        public void setPromotion_price(String promotion_price) {
            this.promotion_price = promotion_price;
        }
    }
}
