/*
 * Holds one order record as flat fields: several ids, item title and picture, status and message
 * strings, times, money amounts, and two int jifenbao values. Every field has a setter that stores
 * its value unchanged and a getter that returns it. There is no parsing, formatting or cross-field
 * check. Money and time fields are Strings, so any arithmetic or date handling needs a parse by
 * the caller, and a blank or null value must be allowed for there.
 */
package com.dormerio.common.bean;

public class OrderInfo {

    /**
     * id is an int while uid, user_id, order_id and the other ids are Strings, so turning one into
     * another needs conversion.
     */
    private int id;
    private String uid;
    private String type_msg;
    /**
     * order_status and order_extra_status are separate strings, and nothing here combines them
     * into one state.
     */
    private String order_status;
    private String order_extra_status;

    private String auction_title;
    private String auction_id;
    private String invalid_reason;//失效信息

    private String order_list_msg;
    private String time;
    /**
     * type is an int beside type_msg, a String. They are set on their own, so nothing keeps them
     * in agreement.
     */
    private int type;

    /**
     * Pairs with price_relative_title further down, but each has its own setter and either may be
     * null while the other is set.
     */
    private String price_relative_url;

    /**
     * get_time, pay_time and time are raw strings, and no order among them is enforced.
     */
    private String get_time;
    private String pay_time;

    private String price_relative_title;//比价说明文字

    private String order_id;
    private String order_url;
    /**
     * real_pay and payment are both money strings. To compare them, a caller must first parse each
     * one, for example "12.50" into a decimal, and a non-numeric value would make that parse fail.
     */
    private String real_pay;//实际付款
    /**
     * jifenbao and extra_jifenbao are kept apart. A combined value, such as 100 plus 20 giving
     * 120, must be added by the caller, and int overflow is not guarded.
     */
    private int jifenbao;
    private int extra_jifenbao;
    private String num_iid;
    private String detail_order_id;
    private String payment;//付款金额
    private String user_id;//用户ID
    private String auctiion_amount;
    private String lm_check;
    private String issue;
    private String auction_pict_url;//商品图片

    /**
     * Setters appear in alphabetical rather than field order, and each one only assigns its own
     * field.
     */
    public void setAuctiion_amount(String auctiion_amount) {
        this.auctiion_amount = auctiion_amount;
    }

    public void setAuction_id(String auction_id) {
        this.auction_id = auction_id;
    }

    public void setAuction_pict_url(String auction_pict_url) {
        this.auction_pict_url = auction_pict_url;
    }

    public void setAuction_title(String auction_title) {
        this.auction_title = auction_title;
    }

    public void setDetail_order_id(String detail_order_id) {
        this.detail_order_id = detail_order_id;
    }

    public void setExtra_jifenbao(int extra_jifenbao) {
        this.extra_jifenbao = extra_jifenbao;
    }

    public void setGet_time(String get_time) {
        this.get_time = get_time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInvalid_reason(String invalid_reason) {
        this.invalid_reason = invalid_reason;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public void setJifenbao(int jifenbao) {
        this.jifenbao = jifenbao;
    }

    public void setLm_check(String lm_check) {
        this.lm_check = lm_check;
    }

    public void setNum_iid(String num_iid) {
        this.num_iid = num_iid;
    }

    public void setOrder_extra_status(String order_extra_status) {
        this.order_extra_status = order_extra_status;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_list_msg(String order_list_msg) {
        this.order_list_msg = order_list_msg;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public void setOrder_url(String order_url) {
        this.order_url = order_url;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public void setPrice_relative_title(String price_relative_title) {
        this.price_relative_title = price_relative_title;
    }

    public void setPrice_relative_url(String price_relative_url) {
        this.price_relative_url = price_relative_url;
    }

    public void setReal_pay(String real_pay) {
        this.real_pay = real_pay;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setType_msg(String type_msg) {
        this.type_msg = type_msg;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getDetail_order_id() {
        return detail_order_id;
    }

    public String getAuction_id() {
        return auction_id;
    }

    public String getAuction_pict_url() {
        return auction_pict_url;
    }

    public String getAuction_title() {
        return auction_title;
    }

    public String getAuctiion_amount() {
        return auctiion_amount;
    }

    public String getOrder_status() {
        return order_status;
    }

    public String getOrder_extra_status() {
        return order_extra_status;
    }

    public String getPayment() {
        return payment;
    }

    public int getJifenbao() {
        return jifenbao;
    }

    public int getExtra_jifenbao() {
        return extra_jifenbao;
    }

    public String getReal_pay() {
        return real_pay;
    }

    public String getIssue() {
        return issue;
    }

    public String getTime() {
        return time;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getLm_check() {
        return lm_check;
    }

    public String getNum_iid() {
        return num_iid;
    }

    public int getType() {
        return type;
    }

    public String getType_msg() {
        return type_msg;
    }

    public String getPay_time() {
        return pay_time;
    }

    public String getGet_time() {
        return get_time;
    }

    public String getInvalid_reason() {
        return invalid_reason;
    }

    public String getOrder_list_msg() {
        return order_list_msg;
    }

    public String getOrder_url() {
        return order_url;
    }

    public String getPrice_relative_title() {
        return price_relative_title;
    }

    public String getPrice_relative_url() {
        return price_relative_url;
    }
}
