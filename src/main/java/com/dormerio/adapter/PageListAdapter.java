/*
 * Base for paged list adapters: holds the item list and the paging state that callers read and
 * advance between requests, while subclasses supply getView.
 */
package com.dormerio.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 旧版分页列表的适配器：列表数据，以及下一次要请求的页码和是否正在加载
 */
public abstract class PageListAdapter<T> extends BaseAdapter {

    protected Context context;
    /**
     * Held by reference, so adding to the list returned by getItems changes what this adapter
     * shows; callers then need notifyDataSetChanged.
     */
    protected List<T> items;

    /**
     * Starts at 0 unless a subclass or caller sets it.
     */
    private int page;
    private boolean loading;

    public PageListAdapter(Context context, List<T> items) {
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
        // Ids are positions, so they do not stay stable when the list changes.
        return position;
    }

    public List<T> getItems() {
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
}
