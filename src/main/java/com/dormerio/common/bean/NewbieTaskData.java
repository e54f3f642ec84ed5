/*
 * Pages NewbieTaskInfo items through PageData and adds a separate banner list of AdInfo, kept
 * beside the paged items.
 */
package com.dormerio.common.bean;

import com.base.bean.PageData;

import java.util.List;

public class NewbieTaskData extends PageData<NewbieTaskInfo> {
    private List<AdInfo> banner_list;

    public void setBanner_list(List<AdInfo> banner_list) {
        this.banner_list = banner_list;
    }

    public List<AdInfo> getBanner_list() {
        return banner_list;
    }
}
