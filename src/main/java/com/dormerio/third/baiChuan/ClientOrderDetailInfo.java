package com.dormerio.third.baiChuan;

import android.support.annotation.Keep;

/**
 * Keep stops shrinking from removing or renaming this class and its field.
 */
@Keep
public class ClientOrderDetailInfo {
    private String order_id;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
