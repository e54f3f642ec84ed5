/*
 * Pairs the paged TaskDayInfo list inherited from PageData with a banner list of AdInfo, which
 * stays null until set.
 */
package com.dormerio.common.bean;

import com.base.bean.PageData;

import java.util.List;

public class TaskDayData extends PageData<TaskDayInfo>{
    private List<AdInfo> banner_list;

    public void setBanner_list(List<AdInfo> banner_list) {
        this.banner_list = banner_list;
    }

    public List<AdInfo> getBanner_list() {
        return banner_list;
    }
}
