/*
 * Adds a banner list of AdInfo to the paged GoodsInfo list inherited from PageData; the banner
 * list stays null until set.
 */
package com.dormerio.common.bean;

import com.base.bean.PageData;

import java.util.List;

public class TaoBaoRebateData extends PageData<GoodsInfo>{
    private List<AdInfo> banner_list;

    public void setBanner_list(List<AdInfo> banner_list) {
        this.banner_list = banner_list;
    }

    /**轮播图**/
    public List<AdInfo> getBanner_list(){
        return banner_list;
    }
}
