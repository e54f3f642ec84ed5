/*
 * A class with an empty onSnatch, so subclasses override it to receive the snatched page content
 * as text.
 */
package com.dormerio.common.interfaces;

/**
 * 淘宝购物车/订单页抓取回调
 */
public class OnSnactchListener {

    public void onSnatch(String content) {

    }
}
