/*
 * Groups grid entries under a title and a tip, with a link and a column count for laying them out.
 * Each entry is an AdInfo.
 */
package com.dormerio.common.bean;

import java.util.List;

/**
 * 宫格入口分组：标题、提示、列数和入口列表
 */
public class ItemInfo {
    private String title;
    private String tip;
    private String url;
    private int column;
    private List<AdInfo> list;

    public String getTitle() {
        return title;
    }

    public String getTip() {
        return tip;
    }

    public String getUrl() {
        return url;
    }

    public int getColumn() {
        return column;
    }

    public List<AdInfo> getList() {
        return list;
    }
}
