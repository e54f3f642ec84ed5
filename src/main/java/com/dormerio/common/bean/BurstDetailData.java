/*
 * Extends a paged list of BurstDetailInfo with two more values, a list of BurstInfo and one
 * BurstStatusInfo. Both are held by reference and stay null until set.
 */
package com.dormerio.common.bean;

import com.base.bean.PageData;

import java.util.List;

/**
 * <pre>
 * Description: 爆款详情
 * </pre>
 */

public class BurstDetailData extends PageData<BurstDetailInfo> {

    private List<BurstInfo> burst_list;

    private BurstStatusInfo info;

    public void setBurst_list(List<BurstInfo> burst_list) {
        this.burst_list = burst_list;
    }

    public void setInfo(BurstStatusInfo info) {
        this.info = info;
    }

    public List<BurstInfo> getBurst_list() {
        return burst_list;
    }

    public BurstStatusInfo getInfo() {
        return info;
    }
}
