/*
 * Holds three strings, a cart address, an order address and a tip text for a goods dialog, each
 * set and read directly with no checks; any field left unset reads as null.
 */
package com.dormerio.common.bean;

public class TaoBaoUrlInfo {
    private String cart_url;
    private String dialog_commodity_tip;
    private String order_url;
    public void setCart_url(String cart_url) {
        this.cart_url = cart_url;
    }

    public void setDialog_commodity_tip(String dialog_commodity_tip) {
        this.dialog_commodity_tip = dialog_commodity_tip;
    }

    public void setOrder_url(String order_url) {
        this.order_url = order_url;
    }

    public String getCart_url() {
        return cart_url;
    }

    public String getDialog_commodity_tip() {
        return dialog_commodity_tip;
    }

    public String getOrder_url() {
        return order_url;
    }
}
