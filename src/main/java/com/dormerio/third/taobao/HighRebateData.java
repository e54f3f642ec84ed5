/*
 * Holds the list of high-rebate items inside HighRebateBean, with no processing of its own.
 */
package com.dormerio.third.taobao;

import android.support.annotation.Keep;

import java.util.List;

@Keep
public class HighRebateData {
    private List<HighRebateInfo> pageList;

    public void setPageList(List<HighRebateInfo> pageList) {
        this.pageList = pageList;
    }

    public List<HighRebateInfo> getPageList() {
        return pageList;
    }
}
