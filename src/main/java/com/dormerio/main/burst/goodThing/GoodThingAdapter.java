/*
 * Binds rows of the item_good_thing layout. It reads nothing from the item and only wires a click
 * on the row's layout that opens the burst detail screen.
 */
package com.dormerio.main.burst.goodThing;

import android.support.annotation.Nullable;
import android.view.View;

import com.base.holder.BaseHolder;
import com.base.adapter.BaseAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormerio.R;
import com.dormerio.common.activity.ExtraBaseActivity;
import com.dormerio.main.burst.burstDetail.BurstDetailActivity;

import java.util.List;

public class GoodThingAdapter extends BaseAdapter {

    public GoodThingAdapter(@Nullable List data) {
        super(R.layout.item_good_thing, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem((BaseHolder) helper, item);
    }

    protected void bindItem(BaseHolder helper, Object burstInfo) {
        helper.setOnClickListener(R.id.good_thing_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ExtraBaseActivity) mContext).launchActivity(BurstDetailActivity.class);
            }
        });
    }
}
