/*
 * Holds seven int switches that select display and launch behaviour, each a plain field with its
 * own setter and getter. Only call_taobao starts at a non-zero value; the other six default to 0
 * until set.
 */
package com.dormerio.common.bean;

public class TaoBaoControlInfo {
    private int detail_show_mode;
    private int commodity_show_mode;
    private int taobaoh5_show_mode;
    private int commodity_coupon_mode;
    /**
     * Starts at 2001, so a fresh instance, or one whose source never calls setCall_taobao, reports
     * 2001 rather than 0; a later setter call replaces it with any int.
     */
    private int call_taobao=2001;//跳转登录效果，其他识别调用系统登录浏览器
    private int open_baichuan_no_taobao;
    private int open_app_url;
    public void setCall_taobao(int call_taobao) {
        this.call_taobao = call_taobao;
    }

    public void setCommodity_coupon_mode(int commodity_coupon_mode) {
        this.commodity_coupon_mode = commodity_coupon_mode;
    }

    public void setCommodity_show_mode(int commodity_show_mode) {
        this.commodity_show_mode = commodity_show_mode;
    }

    public void setDetail_show_mode(int detail_show_mode) {
        this.detail_show_mode = detail_show_mode;
    }

    public void setOpen_app_url(int open_app_url) {
        this.open_app_url = open_app_url;
    }

    public void setOpen_baichuan_no_taobao(int open_baichuan_no_taobao) {
        this.open_baichuan_no_taobao = open_baichuan_no_taobao;
    }

    public void setTaobaoh5_show_mode(int taobaoh5_show_mode) {
        this.taobaoh5_show_mode = taobaoh5_show_mode;
    }

    public int getDetail_show_mode() {
        return detail_show_mode;
    }

    public int getCommodity_show_mode() {
        return commodity_show_mode;
    }

    public int getTaobaoh5_show_mode() {
        return taobaoh5_show_mode;
    }

    public int getCommodity_coupon_mode() {
        return commodity_coupon_mode;
    }

    /**
     * Returns the stored code unchanged; no range check happens here.
     */
    public int getCall_taobao() {
        return call_taobao;
    }

    public int getOpen_baichuan_no_taobao() {
        return open_baichuan_no_taobao;
    }

    public int getOpen_app_url() {
        return open_app_url;
    }
}
