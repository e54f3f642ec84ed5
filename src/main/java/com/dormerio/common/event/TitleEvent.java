/*
 * Carries one title string, given at construction and replaceable through its setter. A null title
 * is stored as given.
 */
package com.dormerio.common.event;

/**
 * <pre>
 * Title: 标题改变事件
 * </pre>
 */
public class TitleEvent {
    private String title;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public TitleEvent(String title) {
        this.title = title;
    }
}
