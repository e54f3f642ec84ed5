/*
 * Mutable holder for an order list response: an error code, a message and a list of OrderDetail
 * entries, each field with a getter and a setter. An entry keeps the auction id, title, picture
 * URL, payment, status, amount, detail order id and user id as Strings, and only jifenbao as an
 * int.
 */
package com.dormerio.entity;

import java.util.List;

public class OrderDetails {

    private int error_code;
    /**
     * Null until set or filled; the getter returns this list itself, so changes made to it show up
     * in the holder.
     */
    private List<OrderDetail> detail;
    private String error_message;

    public List<OrderDetail> getDetail() {
        return detail;
    }

    public int getError_code() {
        return error_code;
    }

    public String getError_message() {
        return error_message;
    }

    public void setDetail(List<OrderDetail> detail) {
        this.detail = detail;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public void setError_message(String error_message) {
        this.error_message = error_message;
    }

    /**
     * Non-static inner class; code that creates entries needs an enclosing OrderDetails, as in
     * outer.new OrderDetail().
     */
    public class OrderDetail {

        private String auction_id;
        private String auction_title;
        private String auction_pict_url;
        /**
         * Payment, status and amount are Strings, so numeric use or comparison means parsing them
         * first; for example, "12.50" must become a number before it can be summed.
         */
        private String payment;
        private String order_status;
        private String auctiion_amount;
        private String detail_order_id;
        private String uid;
        /**
         * The only numeric field of an entry; it is 0 when never set.
         */
        private int jifenbao;

        public String getAuction_id() {
            return auction_id;
        }

        public String getAuction_title() {
            return auction_title;
        }

        public String getAuction_pict_url() {
            return auction_pict_url;
        }

        public String getPayment() {
            return payment;
        }

        public String getOrder_status() {
            return order_status;
        }

        public String getAuctiion_amount() {
            return auctiion_amount;
        }

        public String getDetail_order_id() {
            return detail_order_id;
        }

        public String getUid() {
            return uid;
        }

        public int getJifenbao() {
            return jifenbao;
        }

        public void setAuction_id(String auction_id) {
            this.auction_id = auction_id;
        }

        public void setAuction_title(String auction_title) {
            this.auction_title = auction_title;
        }

        public void setAuction_pict_url(String auction_pict_url) {
            this.auction_pict_url = auction_pict_url;
        }

        public void setPayment(String payment) {
            this.payment = payment;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }

        public void setAuctiion_amount(String auctiion_amount) {
            this.auctiion_amount = auctiion_amount;
        }

        public void setDetail_order_id(String detail_order_id) {
            this.detail_order_id = detail_order_id;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setJifenbao(int jifenbao) {
            this.jifenbao = jifenbao;
        }
    }
}
