/*
 * Shows a vertical list of goods for one material. init titles the screen from the launch
 * parameter, stores the id on the presenter, and wires the list view to the adapter with this
 * activity as refresh and cart listener. It then shows loading and starts the first refresh. The
 * base activity reaches the list and adapter through getListView and getAdapter.
 */
package com.dormerio.goods.material;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.base.adapter.BaseAdapter;
import com.base.interfaces.IBasePresenter;
import com.base.widget.XListView;
import com.dormerio.R;
import com.dormerio.common.activity.ExtraListBaseActivity;
import com.dormerio.goods.GoodsAdapter;

import java.util.ArrayList;

public class MaterialActivity extends ExtraListBaseActivity implements IMaterialContract.View {
    GoodsAdapter adapter;
    @BindView(R.id.x_list_view)
    XListView xListView;

    /**
     * Each call builds a new MaterialPresenter through createPresenter, typed for the base
     * activity.
     */
    public IBasePresenter createBasePresenter() {
        return createPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_view_common;
    }

    public IMaterialContract.Presenter createPresenter() {
        return new MaterialPresenter(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setNavBarTitle(getActivityParam().getTitle());
        // The extra id is stored through setItemId and MaterialModel reads it back with
        // getItemId as the material id, so this must run before onRefresh.
        getListPresenter().setItemId(getActivityParam().getId());
        this.adapter = new GoodsAdapter(new ArrayList());
        // Orientation 1 is vertical, and false keeps items in normal top-to-bottom order.
        this.xListView.setLayoutManager(new LinearLayoutManager(this.context, 1, false));
        this.xListView.setAdapter(this.adapter);
        this.xListView.setOnRefreshMoreListener(this);
        this.xListView.setOnCartListener(this);
        showLoading();
        onRefresh();
    }

    @Override
    public XListView getListView() {
        return this.xListView;
    }

    @Override
    public BaseAdapter getAdapter() {
        return this.adapter;
    }
}
