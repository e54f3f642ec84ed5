/*
 * Records an id with a times count and a ymd string as three independent fields. Nothing here
 * increments times or compares ymd, and times starts at 0.
 */
package com.dormerio.common.bean;

/**
 * <pre>
 * Title:  保存弹窗次数
 * </pre>
 */

public class EventControlInfo {

    private String id;// 保存的活动id
    private int times;
    private String ymd;

    public void setId(String id) {
        this.id = id;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public void setYmd(String ymd) {
        this.ymd = ymd;
    }

    public String getId() {
        return id;
    }

    public int getTimes() {
        return times;
    }

    public String getYmd() {
        return ymd;
    }
}
