package com.dormerio.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dormerio.R;
import com.dormerio.a.CommodityAdapter;
import com.dormerio.entity.CommodityDetails;

import java.util.List;

/**
 * 商品列表：每行一个商品，点击打开商品详情。同时记下页码和载入状态。
 */
public class CommodityAdapter2 extends BaseAdapter {

    private Context context;
    private List<CommodityDetails.CommodityDetail> items;

    private int page;
    private boolean loading;
    private boolean refresh = true;

    public CommodityAdapter2(Context context, List<CommodityDetails.CommodityDetail> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.old_commodity_item, null);
        }
        CommodityAdapter.bindCommodity(convertView, items.get(position));
        return convertView;
    }

    public List<CommodityDetails.CommodityDetail> getItems() {
        return items;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }
}
