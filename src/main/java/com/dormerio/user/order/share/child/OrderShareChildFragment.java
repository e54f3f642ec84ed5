/*
 * Shows one tab of shared orders in a list with refresh and load-more. The adapter is built and
 * the first load starts lazily. The base class gets the list view, the adapter and the empty-state
 * text and image through overrides.
 */
package com.dormerio.user.order.share.child;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.base.adapter.BaseAdapter;
import com.base.widget.XListView;
import com.dormerio.R;
import com.dormerio.common.fragment.ExtraListBaseFragment;
import com.dormerio.common.interfaces.IExtraBasePresenter;

import java.util.ArrayList;

public class OrderShareChildFragment extends ExtraListBaseFragment<IOrderShareChildContract.Presenter> implements IOrderShareChildContract.View {
    @BindView(R.id.x_list_view)
    XListView xListView;

    OrderShareChildAdapter adapter;

    @Override
    public IExtraBasePresenter initPresenter() {
        return new OrderShareChildPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_view_common;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
    }

    @Override
    protected void initLazyLoad() {
        super.initLazyLoad();

        // Setup runs only on the first lazy load. Later calls find the adapter already set and
        // skip it, so the list is not rebuilt.
        if (adapter == null) {
            adapter = new OrderShareChildAdapter(new ArrayList());
            xListView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            xListView.setAdapter(adapter);
            xListView.setOnRefreshMoreListener(this);

            // State and sort come from the param bean. They are set before onRefresh because the
            // model reads them when it builds the request.
            getPresenter().setState(getParamBean().getPosition());
            getPresenter().setSortType(getParamBean().getSort());

            onRefresh();
        }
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
    protected String getEmptyTitleText() {
        return "暂无订单";
    }

    @Override
    protected int getEmptyImgResId() {
        return R.mipmap.empty_exchange;
    }
}
