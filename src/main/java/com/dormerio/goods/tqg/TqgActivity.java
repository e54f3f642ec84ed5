/*
 * Shows a vertical list of TqgInfo rows that are loaded through TqgPresenter. init creates an
 * empty TqgAdapter and attaches it to the XListView. It also registers the activity as the list's
 * refresh, load-more and cart listener, then triggers the first refresh. getListView and
 * getAdapter hand the list and adapter back to the base list class.
 */
package com.dormerio.goods.tqg;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.base.adapter.BaseAdapter;
import com.base.interfaces.IBasePresenter;
import com.base.widget.XListView;
import com.dormerio.R;
import com.dormerio.common.activity.ExtraListBaseActivity;

import java.util.ArrayList;

public class TqgActivity extends ExtraListBaseActivity implements ITqgContract.View {


    @BindView(R.id.x_list_view)
    XListView xListView;

    TqgAdapter adapter;

    @Override
    public IBasePresenter createPresenter() {
        return createTqgPresenter();
    }

    @Override
    protected CharSequence getEmptyTitleText() {
        return getEmptyDataText();
    }

    /**
     * Supplies the text for getEmptyTitleText, so a subclass can override this method to change
     * the empty-list title.
     */
    protected String getEmptyDataText() {
        return "暂无数据";
    }

    public ITqgContract.Presenter createTqgPresenter() {
        return new TqgPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_view_common;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        adapter = new TqgAdapter(new ArrayList<>());
        xListView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        xListView.setAdapter(adapter);
        xListView.setOnRefreshMoreListener(this);
        xListView.setOnCartListener(this);

        // Runs last so that the first load finds the adapter and listeners already attached to the
        // list.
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
