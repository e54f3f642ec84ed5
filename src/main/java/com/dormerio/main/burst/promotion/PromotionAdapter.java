/*
 * Binds each BurstInfo row of item_burst_promotion by passing it to the BurstItemView in that
 * layout; the good-thing fragment uses this adapter as well.
 */
package com.dormerio.main.burst.promotion;

import android.support.annotation.Nullable;

import com.base.adapter.BaseAdapter;
import com.base.holder.BaseHolder;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormerio.R;
import com.dormerio.common.bean.BurstInfo;
import com.dormerio.widget.BurstItemView;

import java.util.List;

public class PromotionAdapter extends BaseAdapter {


    public PromotionAdapter(@Nullable List data) {
        super(R.layout.item_burst_promotion, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Any item that is not a BurstInfo throws ClassCastException here; a null item passes the
        // cast and is skipped in bindItem.
        bindItem((BaseHolder) helper, (BurstInfo) item);
    }

    protected void bindItem(BaseHolder helper, BurstInfo burstInfo) {
        if(burstInfo == null) {
            return;
        }
        BurstItemView burstItemView = helper.getView(R.id.burst_item_view);
        burstItemView.setData(burstInfo);
    }
}
