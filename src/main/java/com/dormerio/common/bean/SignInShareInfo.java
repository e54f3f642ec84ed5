/*
 * Immutable share copy: a title and content fixed by the constructor and read back through two
 * getters.
 */
package com.dormerio.common.bean;

/**
 * 分享文案
 */
public class SignInShareInfo {
    private String title;
    private String content;

    public SignInShareInfo(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
