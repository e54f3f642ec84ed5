/*
 * Holds configuration strings for page capture: a mode switch, a script with the address it
 * applies to, further scripts for the loaded, api and cart cases, and login, intercept and
 * login-mark addresses. The class only stores and returns these values; any matching of addresses
 * against them, as the field comments describe, is done by whatever code reads them.
 */
package com.dormerio.common.bean;

public class SnactchOrderInfo {
    /**
     * Defaults to 0, so a fresh instance reports the no-capture mode until setMode runs; any other
     * int is stored unchecked.
     */
    private int mode;//模式，为0代表不抓取，为1代表抓取

    private String js;
    private String url;//匹配该地址则使用指定的js

    private String js_loaded;//已加载过的js参数
    private String js_api;//api抓取的js

    private String cart_js;//购物车js标记
    private String cart_url;//购物车地址

    private String login_url;//登录地址，如果匹配该地址，执行登录操作
    /**
     * Kept as a single String; this class does not split it into separate endings.
     */
    private String intercept_url;//拦截地址，已这些字符串任一结尾的地址都拦截，不显示界面
    private String login_mark;//登录成功标记，如果匹配该url，代表登录已成功

    public void setCart_js(String cart_js) {
        this.cart_js = cart_js;
    }

    public void setCart_url(String cart_url) {
        this.cart_url = cart_url;
    }

    public void setIntercept_url(String intercept_url) {
        this.intercept_url = intercept_url;
    }

    public void setJs(String js) {
        this.js = js;
    }

    public void setJs_api(String js_api) {
        this.js_api = js_api;
    }

    public void setJs_loaded(String js_loaded) {
        this.js_loaded = js_loaded;
    }

    public void setLogin_mark(String login_mark) {
        this.login_mark = login_mark;
    }

    public void setLogin_url(String login_url) {
        this.login_url = login_url;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getMode() {
        return mode;
    }

    public String getJs() {
        return js;
    }

    public String getUrl() {
        return url;
    }

    public String getJs_loaded() {
        return js_loaded;
    }

    public String getJs_api() {
        return js_api;
    }

    public String getCart_js() {
        return cart_js;
    }

    public String getCart_url() {
        return cart_url;
    }

    public String getLogin_url() {
        return login_url;
    }

    public String getIntercept_url() {
        return intercept_url;
    }

    public String getLogin_mark() {
        return login_mark;
    }
}
