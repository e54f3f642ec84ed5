/*
 * Lists the goods for a topic whose title comes from the activity parameters, and that title also
 * serves as the search keyword. In init a vertical list and a GoodsAdapter are connected, this
 * activity is registered for refresh, load-more and cart events, and a loading state is shown
 * before the first refresh.
 */
package com.dormerio.goods.topic;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.base.adapter.BaseAdapter;
import com.base.widget.XListView;
import com.dormerio.R;
import com.dormerio.common.activity.ExtraListBaseActivity;
import com.dormerio.goods.GoodsAdapter;

import java.util.ArrayList;

public class TopicActivity extends ExtraListBaseActivity implements ITopicContract.View {
    @BindView(R.id.x_list_view)
    XListView xListView;

    GoodsAdapter adapter;

    @Override
    public ITopicContract.Presenter createPresenter() {
        return new TopicPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_view_common;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setNavBarTitle(getActivityParam().getTitle());
        // This must happen before onRefresh below. TopicModel reads the keyword from the presenter
        // when it builds each request.
        getListPresenter().setKeyword(getActivityParam().getTitle());

        adapter = new GoodsAdapter(new ArrayList());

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
