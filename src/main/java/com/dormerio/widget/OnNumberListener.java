package com.dormerio.widget;

/**
 * NumberView 选中 10、20 或 40 时回调
 */
public interface OnNumberListener {

    void onNumberSelected(int number);
}
