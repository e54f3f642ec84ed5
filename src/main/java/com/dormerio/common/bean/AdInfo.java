/*
 * Holds one configuration entry from the server, such as a popup, sort option, entry tile or
 * keyword, as a plain data object. Only type, local and title have setters. The search history
 * builds entries in code by setting just the title, which leaves the other ints at 0 and the other
 * strings null.
 */
package com.dormerio.common.bean;

/**
 * 配置项（弹窗、排序、入口、关键词等）
 * Field names match the JSON keys of app/init and the cached config defaults.
 */
public class AdInfo {
    /**
     * Defaults to 0 for entries built in code, such as search history items.
     */
    private int id;
    private int type;//跳转类型
    private int local;//站内位置
    private int row;
    private int col;
    private String title;
    private String pic;
    private String url;
    private String tip;
    private String content;
    private int times;//每日展示次数
    private String stamp;//统计标识

    public void setType(int type) {
        this.type = type;
    }

    public void setLocal(int local) {
        this.local = local;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getLocal() {
        return local;
    }

    public int getRow() {
        return row;
    }

    public int getCol() {
        return col;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getUrl() {
        return url;
    }

    public String getTip() {
        return tip;
    }

    public String getContent() {
        return content;
    }

    public int getTimes() {
        return times;
    }

    public String getStamp() {
        return stamp;
    }
}
