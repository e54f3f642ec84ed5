/*
 * Recycler adapter that inflates item_burst for each row and sends binding through
 * bindBurstHolder, which binds nothing here and is protected so a subclass can fill rows.
 */
package com.dormerio.main.burst;

import android.support.annotation.Nullable;

import com.base.holder.BaseHolder;
import com.base.adapter.BaseAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormerio.R;

import java.util.List;

public class BurstAdapter extends BaseAdapter{

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // The cast assumes the base adapter creates BaseHolder instances; any other holder type
        // throws ClassCastException here.
        BaseHolder baseHolder = (BaseHolder) holder;

        bindBurstHolder(baseHolder,item);
    }

    public BurstAdapter(@Nullable List list) {
        super(R.layout.item_burst, list);
    }

    protected void bindBurstHolder(BaseHolder baseHolder,Object item) {

    }
}
