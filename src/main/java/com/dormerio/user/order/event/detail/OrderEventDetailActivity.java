/*
 * Screen that shows a vertical, pull-to-refresh list of event detail rows. It wires its XListView
 * to an OrderEventDetailAdapter, registers itself for the list's refresh and load-more gestures,
 * and starts the first load. The presenter it creates fetches the pages, and the base class
 * reaches the list and adapter through getListView and getAdapter.
 */
package com.dormerio.user.order.event.detail;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.base.adapter.BaseAdapter;
import com.base.interfaces.IBasePresenter;
import com.base.widget.XListView;
import com.dormerio.R;
import com.dormerio.common.activity.ExtraListBaseActivity;

import java.util.ArrayList;

/**
 * @FileName: com.dormerio.user.order.event.detail.OrderEventDetailActivity.java
 * @description:  集分宝明细Activity
 */
public class OrderEventDetailActivity extends ExtraListBaseActivity implements IOrderEventDetailContract.View {
    @BindView(R.id.x_list_view)
    XListView xListView;

    OrderEventDetailAdapter adapter;
    @Override
    public IBasePresenter createPresenter() {
        return newPresenter();
    }

    public IOrderEventDetailContract.Presenter newPresenter() {
        return new OrderEventDetailPresenter(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        //数据
        adapter = new OrderEventDetailAdapter(new ArrayList<>());
        //摆放控件
        xListView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false));
        // The adapter is attached before the first load, so rows from the initial onRefresh have a
        // place to land.
        xListView.setAdapter(adapter);
        // Registered before the first load, so the list's refresh and load-more gestures call back
        // into this activity.
        xListView.setOnRefreshMoreListener(this);
        //数据
        onRefresh();
    }

    @Override
    public XListView getListView() {
        return xListView;
    }

    @Override
    public BaseAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_view_common;
    }
}
