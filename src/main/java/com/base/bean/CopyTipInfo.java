/*
 * Holds one text string, null until setContent stores one.
 */
package com.base.bean;

/**
 * One remembered copied text.
 */
public class CopyTipInfo {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
