/*
 * Holds the text of one scrolling notice. It can be read only through its getter.
 */
package com.dormerio.common.bean;

/**
 * 滚动公告
 */
public class NoticeInfo {
    private String content;

    public String getContent() {
        return content;
    }
}
