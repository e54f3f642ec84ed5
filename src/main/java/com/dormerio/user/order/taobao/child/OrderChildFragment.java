/*
 * Shows one paged list of orders, with setup deferred until the page first loads. The first
 * initLazyLoad creates the adapter and binds the list view. It then gives the presenter this
 * page's position as state and its sort as search key, and triggers the first refresh. The
 * presenter then fills the adapter returned by getAdapter. An empty result shows this page's own
 * image and title.
 */
package com.dormerio.user.order.taobao.child;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.base.adapter.BaseAdapter;
import com.base.widget.XListView;
import com.dormerio.R;
import com.dormerio.common.fragment.ExtraListBaseFragment;
import com.dormerio.common.interfaces.IExtraBasePresenter;

import java.util.ArrayList;

public class OrderChildFragment extends ExtraListBaseFragment<IOrderChildContract.Presenter> implements IOrderChildContract.View {
    /**
     * Null until the first lazy load. It also guards that setup so it runs only once.
     */
    OrderChildAdapter adapter;

    @BindView(R.id.x_list_view)
    XListView xListView;

    /**
     * Left empty, because all list setup waits for initLazyLoad.
     */
    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_view_common;
    }

    @Override
    public IExtraBasePresenter initPresenter() {
        return new OrderChildPresenter(this);
    }


    @Override
    protected void initLazyLoad() {
        super.initLazyLoad();
        if (adapter == null) {
            adapter = new OrderChildAdapter(new ArrayList());
            xListView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            xListView.setAdapter(adapter);
            // This fragment receives the list's refresh and load-more callbacks.
            xListView.setOnRefreshMoreListener(this);
            // State and search key must be set before onRefresh, because the model reads them when
            // it builds the request.
            getPresenter().setState(getParamBean().getPosition());
            getPresenter().setSearchKey(getParamBean().getSort());
            onRefresh();
        }
    }

    @Override
    public XListView getListView() {
        return xListView;
    }

    @Override
    public BaseAdapter getAdapter() {
        // Null before the first lazy load.
        return adapter;
    }

    @Override
    protected int getEmptyImgResId() {
        return R.mipmap.empty_exchange;
    }

    @Override
    protected String getEmptyTitleText() {
        return "暂无订单";
    }
}
