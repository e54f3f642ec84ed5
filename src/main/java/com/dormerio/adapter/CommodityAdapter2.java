/*
 * Shows commodity rows through the shared binding in CommodityAdapter. Paging state comes from
 * PageListAdapter, and this class keeps its own refresh flag.
 */
package com.dormerio.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dormerio.R;
import com.dormerio.a.CommodityAdapter;
import com.dormerio.entity.CommodityDetails;

import java.util.List;

/**
 * 商品列表：每行一个商品，点击打开商品详情。同时记下页码和载入状态。
 */
public class CommodityAdapter2 extends PageListAdapter<CommodityDetails.CommodityDetail> {

    /**
     * Starts as true, so the first load counts as a refresh until a caller clears the flag.
     */
    private boolean refresh = true;

    public CommodityAdapter2(Context context, List<CommodityDetails.CommodityDetail> items) {
        super(context, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // There is no holder here: bindCommodity receives the whole row view on each bind, whether
        // the row is new or recycled.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.old_commodity_item, null);
        }
        CommodityAdapter.bindCommodity(convertView, items.get(position));
        return convertView;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }
}
