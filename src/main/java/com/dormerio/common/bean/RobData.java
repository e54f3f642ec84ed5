/*
 * Pages GoodsInfo items through PageData. It adds an update message and a second GoodsInfo list
 * for recommendations, held apart from the paged items.
 */
package com.dormerio.common.bean;

import com.base.bean.PageData;

import java.util.List;

public class RobData extends PageData<GoodsInfo> {
    private String update_msg;

    /**
     * A separate list from the paged items, so the same GoodsInfo may appear in both with nothing
     * here removing duplicates.
     */
    private List<GoodsInfo> recommend_list;

    public void setRecommend_list(List<GoodsInfo> recommend_list) {
        this.recommend_list = recommend_list;
    }

    public void setUpdate_msg(String update_msg) {
        this.update_msg = update_msg;
    }

    public List<GoodsInfo> getRecommend_list() {
        return recommend_list;
    }

    public String getUpdate_msg() {
        return update_msg;
    }
}
