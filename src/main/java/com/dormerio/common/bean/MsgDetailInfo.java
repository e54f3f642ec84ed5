/*
 * Extends AdInfo with two display strings, a formatted day and a list title. Each is stored and
 * returned as given, and stays null until set.
 */
package com.dormerio.common.bean;

public class MsgDetailInfo extends AdInfo {

    private String time_day;//格式化日期
    private String sort_title;//列表标题


    public void setSort_title(String sort_title) {
        this.sort_title = sort_title;
    }

    public void setTime_day(String time_day) {
        this.time_day = time_day;
    }

    public String getTime_day() {
        return time_day;
    }

    public String getSort_title() {
        return sort_title;
    }
}
