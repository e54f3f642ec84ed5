/*
 * Holds message counts and message strings by category. Each of rebate, withdraw, exchange, order,
 * feedback, person, share and goods comment has one int count and one String msg. Each setter
 * stores its value as given and each getter returns it. No field is linked to or derived from
 * another. Counts default to 0 and strings to null until they are set.
 */
package com.dormerio.common.bean;

public class MsgCountData {

    /**
     * Counts are plain ints with no range check, so a negative value passed to a setter comes back
     * unchanged from its getter.
     */
    private int rebate_count;
    private int exchange_count;
    private int order_count;
    private int feedback_count;
    private int person_count;
    private int share_count;
    private int goods_comment_count;
    /**
     * Message strings stay null until their setter runs, so callers that read them must allow for
     * null.
     */
    private String rebate_msg;
    private String withdraw_msg;
    private String exchange_msg;
    private String order_msg;
    private String feedback_msg;
    private String person_msg;
    private String share_msg;
    private String goods_comment_msg;

    /**
     * Declared apart from the other counts but paired with withdraw_msg in the same way, and read
     * through getWithdraw_count.
     */
    private int withdraw_count;


    /**
     * Setters only assign their fields. Their order in the class differs from field order, which
     * has no effect on behaviour.
     */
    public void setRebate_count(int rebate_count) {
        this.rebate_count = rebate_count;
    }
    public void setWithdraw_count(int withdraw_count) {
        this.withdraw_count = withdraw_count;
    }


    public void setExchange_count(int exchange_count) {
        this.exchange_count = exchange_count;
    }

    public void setOrder_count(int order_count) {
        this.order_count = order_count;
    }

    public void setFeedback_count(int feedback_count) {
        this.feedback_count = feedback_count;
    }

    public void setPerson_count(int person_count) {
        this.person_count = person_count;
    }

    public void setShare_count(int share_count) {
        this.share_count = share_count;
    }

    public void setRebate_msg(String rebate_msg) {
        this.rebate_msg = rebate_msg;
    }

    public void setWithdraw_msg(String withdraw_msg) {
        this.withdraw_msg = withdraw_msg;
    }

    public void setExchange_msg(String exchange_msg) {
        this.exchange_msg = exchange_msg;
    }

    public void setOrder_msg(String order_msg) {
        this.order_msg = order_msg;
    }

    public void setFeedback_msg(String feedback_msg) {
        this.feedback_msg = feedback_msg;
    }

    public void setGoods_comment_count(int goods_comment_count) {
        this.goods_comment_count = goods_comment_count;
    }

    public void setGoods_comment_msg(String goods_comment_msg) {
        this.goods_comment_msg = goods_comment_msg;
    }

    public void setPerson_msg(String person_msg) {
        this.person_msg = person_msg;
    }

    public void setShare_msg(String share_msg) {
        this.share_msg = share_msg;
    }

    /**
     * Getters return the stored fields directly. No total across categories is kept, so a sum such
     * as rebate 3 plus order 2 giving 5 must be added by the caller.
     */
    public int getRebate_count() {
        return rebate_count;
    }

    public int getWithdraw_count() {
        return withdraw_count;
    }

    public int getExchange_count() {
        return exchange_count;
    }

    public int getOrder_count() {
        return order_count;
    }

    public int getFeedback_count() {
        return feedback_count;
    }

    public int getPerson_count() {
        return person_count;
    }

    public int getShare_count() {
        return share_count;
    }

    public String getRebate_msg() {
        return rebate_msg;
    }

    public String getWithdraw_msg() {
        return withdraw_msg;
    }

    public String getExchange_msg() {
        return exchange_msg;
    }

    public String getOrder_msg() {
        return order_msg;
    }

    public String getFeedback_msg() {
        return feedback_msg;
    }

    public int getGoods_comment_count() {
        return goods_comment_count;
    }

    public String getGoods_comment_msg() {
        return goods_comment_msg;
    }

    public String getPerson_msg() {
        return person_msg;
    }

    public String getShare_msg() {
        return share_msg;
    }
}
