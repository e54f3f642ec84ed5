/*
 * Callback fired when a dialog moves on by itself, without a tap.
 */
package com.dormerio.common.interfaces;

/**
 * 弹窗自动跳转回调
 */
public interface OnDialogAutoSkipListener {
    void onAutoSkip();
}
