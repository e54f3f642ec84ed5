/*
 * Plain BaseViewHolder subclass with no state of its own, used by BaseAdapter as the fallback
 * holder.
 */
package com.base.holder;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 列表项 holder，由 BaseAdapter 创建
 */
public class BaseHolder extends BaseViewHolder {

    public BaseHolder(View view) {
        super(view);
    }
}
