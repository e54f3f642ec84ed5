package com.dormerio.widget;

/**
 * Fired by SpinEditView after a button changes the count, never by setCount.
 */
public interface AddSubtractListener {

    /**
     * 数量改变时回调
     * @param count 当前数量
     */
    public void onCountChanged(int count);

}
