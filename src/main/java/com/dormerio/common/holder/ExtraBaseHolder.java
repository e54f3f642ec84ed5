/*
 * App-level list item holder that only passes the item view on to BaseHolder.
 */
package com.dormerio.common.holder;

import android.view.View;

import com.base.holder.BaseHolder;

/**
 * App 层列表项 holder
 */
public class ExtraBaseHolder extends BaseHolder {

    public ExtraBaseHolder(View view) {
        super(view);
    }
}
