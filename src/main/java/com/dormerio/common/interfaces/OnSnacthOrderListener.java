/*
 * Callback that receives the SimpleBean returned after a snatched order is reported.
 */
package com.dormerio.common.interfaces;

import com.base.bean.SimpleBean;

/**
 * 订单抓取上报回调
 */
public interface OnSnacthOrderListener {
    void onSnacthOrderListener(SimpleBean simpleBean);
}
