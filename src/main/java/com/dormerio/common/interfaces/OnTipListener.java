/*
 * Callback that delivers a page's tip text wrapped in an AdInfo.
 */
package com.dormerio.common.interfaces;

import com.dormerio.common.bean.AdInfo;

/**
 * 页面提示语加载回调
 */
public interface OnTipListener {
    void onTip(AdInfo adInfo);
}
