/*
 * Holds one coupon entry's picture, title, time text, shop text and url, plus two int flags, each
 * behind a plain setter and getter.
 */
package com.dormerio.common.bean;

/**
 * <pre>
 * Title: 好券Info
 * </pre>
 */

public class GoodCouponInfo {

    private String pic;
    private String title;
    private String limit_time_msg;
    /**
     * skip and is_new start at 0, while the inline notes give 1 as the marked value. An entry
     * whose flags are never set therefore reads as 0, not 1.
     */
    private int skip;// 1：详情
    private String shop_type_msg;// 商城类型
    /**
     * url is stored as given; nothing here checks its form or ties it to title.
     */
    private String url;// 标题链接
    private int is_new; // 是否显示new 1：显示

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public void setLimit_time_msg(String limit_time_msg) {
        this.limit_time_msg = limit_time_msg;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setShop_type_msg(String shop_type_msg) {
        this.shop_type_msg = shop_type_msg;
    }

    public void setSkip(int skip) {
        this.skip = skip;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    public String getLimit_time_msg() {
        return limit_time_msg;
    }

    public int getSkip() {
        return skip;
    }

    public String getShop_type_msg() {
        return shop_type_msg;
    }

    public String getUrl() {
        return url;
    }

    public int getIs_new() {
        return is_new;
    }
}
