/*
 * Callback pair for high-rebate loading: the map on success, or a failure signal with no details.
 */
package com.dormerio.common.interfaces;

import com.dormerio.third.taobao.HighRebateInfo;

import java.util.HashMap;

/**
 * 高返数据加载回调
 */
public interface OnHighRebateListener {
    void onLoaded(HashMap<String, HighRebateInfo> map);

    void onFailed();
}
