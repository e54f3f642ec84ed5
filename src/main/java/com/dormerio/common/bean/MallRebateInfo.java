/*
 * Holds one rebate entry: a title, a list of AdInfo items, an int status and a string stamp. Each
 * setter stores its value unchanged and each getter returns it, with no checks.
 */
package com.dormerio.common.bean;

import java.util.List;

public class MallRebateInfo {
    private String title;
    /**
     * Stored by reference, so getList hands back this same list object and changes a caller makes
     * to it show here.
     */
    private List<AdInfo> list;
    private int status;
    private String stamp;

    public void setList(List<AdInfo> list) {
        this.list = list;
    }

    public void setStamp(String stamp) {
        this.stamp = stamp;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public List<AdInfo> getList() {
        return list;
    }

    public int getStatus() {
        return status;
    }

    public String getStamp() {
        return stamp;
    }
}
