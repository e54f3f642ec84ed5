/*
 * Shows a vertical list of goods under a title taken from the activity parameters, and uses that
 * same title as the search keyword. In init the list and a TljAdapter are wired together, this
 * activity is registered for refresh, load-more and cart events, and the first refresh starts.
 */
package com.dormerio.goods.tlj;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.base.adapter.BaseAdapter;
import com.base.widget.XListView;
import com.dormerio.R;
import com.dormerio.common.activity.ExtraListBaseActivity;

import java.util.ArrayList;

public class TljActivity extends ExtraListBaseActivity implements ITljContract.View {
    @BindView(R.id.x_list_view)
    XListView xListView;

    TljAdapter adapter;

    @Override
    public ITljContract.Presenter createPresenter() {
        return new TljPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_view_common;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setNavBarTitle(getActivityParam().getTitle());
        // The keyword must be set before onRefresh below, because the model reads it from the
        // presenter when it builds the request.
        getListPresenter().setKeyword(getActivityParam().getTitle());

        adapter = new TljAdapter(new ArrayList());

        xListView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        xListView.setAdapter(adapter);

        xListView.setOnRefreshMoreListener(this);
        xListView.setOnCartListener(this);

        showLoading();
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
}
