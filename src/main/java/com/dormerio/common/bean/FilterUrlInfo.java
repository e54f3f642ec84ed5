/*
 * Has only a getter, so prefix stays null until parsing fills it.
 */
package com.dormerio.common.bean;

/**
 * 过滤地址：以prefix开头的地址不加载
 */
public class FilterUrlInfo {
    private String prefix;

    public String getPrefix() {
        return prefix;
    }
}
