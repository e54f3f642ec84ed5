/*
 * View side of a paged list: it exposes the XListView and its adapter and is told when a refresh
 * ends.
 */
package com.dormerio.common.interfaces;

import com.base.adapter.BaseAdapter;
import com.base.widget.XListView;

/**
 * 列表页面 View 契约
 */
public interface IExtraListBaseView extends IExtraBaseView {
    XListView getListView();

    BaseAdapter getAdapter();

    /**
     * 刷新结束，count为第一页的条数
     */
    void onRefreshFinish(int count);
}
