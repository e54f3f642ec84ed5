/*
 * Describes one message category: its type, title, detail text, count and icon colour. Every field
 * has both a setter and a getter, so entries can be built in code as well as parsed. An unset
 * field keeps its default of 0 or null.
 */
package com.dormerio.common.bean;

/**
 * 消息分类
 */
public class MsgInfo {
    private int type;
    private String title;
    private String detail;
    private int count;
    private int icon_color;

    public void setType(int type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setIcon_color(int icon_color) {
        this.icon_color = icon_color;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public int getCount() {
        return count;
    }

    public int getIcon_color() {
        return icon_color;
    }
}
