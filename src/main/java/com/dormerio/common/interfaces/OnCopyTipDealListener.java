/*
 * Single-method callback that receives the result of recognising clipboard content.
 */
package com.dormerio.common.interfaces;

import com.dormerio.common.bean.CopyTipDealData;

/**
 * 剪贴板内容识别回调
 */
public interface OnCopyTipDealListener {
    void onCopyTipDeal(CopyTipDealData data);
}
