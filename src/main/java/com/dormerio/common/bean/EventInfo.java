/*
 * Wraps one list of AdInfo, held by reference and null until set.
 */
package com.dormerio.common.bean;

import java.util.List;

public class EventInfo {

    private List<AdInfo> detailInfosList;

    public void setDetailInfosList(List<AdInfo> detailInfosList) {
        this.detailInfosList = detailInfosList;
    }

    public List<AdInfo> getDetailInfosList() {
        return detailInfosList;
    }
}
