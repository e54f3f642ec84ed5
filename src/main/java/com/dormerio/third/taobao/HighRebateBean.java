/*
 * Plain holder whose only field wraps the high-rebate page data.
 */
package com.dormerio.third.taobao;

import android.support.annotation.Keep;

@Keep
public class HighRebateBean {
    private HighRebateData data;

    public void setData(HighRebateData data) {
        this.data = data;
    }

    public HighRebateData getData() {
        return data;
    }
}
