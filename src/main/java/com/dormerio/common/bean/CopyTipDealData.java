/*
 * Carries a content string and an int second, each with a plain setter and getter. second starts
 * at 0 and content at null.
 */
package com.dormerio.common.bean;

/**
 * <pre>
 * Title: 复制商品我来处理描述文字
 * </pre>
 */

public class CopyTipDealData {
    private String content;
    private int second;

    public void setContent(String content) {
        this.content = content;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public String getContent() {
        return content;
    }

    public int getSecond() {
        return second;
    }
}
