/*
 * Shows one tab's list of exchange records and loads it lazily, the first time the base fragment
 * calls initLazyLoad. The tab index from the parameter bean is given to the presenter as its
 * state, which the model sends as the record type. The same index also selects the text shown for
 * an empty list. The base fragment uses getListView and getAdapter to drive refreshing and paging,
 * and this fragment acts as the list's refresh-and-more listener.
 */
package com.dormerio.user.exchange.record.child;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.base.adapter.BaseAdapter;
import com.base.widget.XListView;
import com.dormerio.R;
import com.dormerio.common.fragment.ExtraListBaseFragment;

import java.util.ArrayList;

public class ExchangeRecordChildFragment extends ExtraListBaseFragment<IExchangeRecordChildContract.Presenter> implements IExchangeRecordChildContract.View {

    @BindView(R.id.x_list_view)
    XListView xListView;

    ExchangeRecordAdapater adapter;

    @Override
    public IExchangeRecordChildContract.Presenter initPresenter() {
        return new ExchangeRecordChildPresenter(this);
    }

    @Override
    protected String getEmptyTitleText() {
        // Any index above 2 falls back to the first tab's text.
        switch (getParamBean().getPosition()) {
            case 0:
                return "暂无待充值";
            case 1:
                return "暂无已充值";
            case 2:
                return "暂无驳回";
            default:
                return "暂无待充值";
        }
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

        // The null check makes the setup, the state assignment and the first load run only once,
        // even if lazy loading fires again.
        if (adapter == null) {
            adapter = new ExchangeRecordAdapater(new ArrayList());
            xListView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            xListView.setAdapter(adapter);
            xListView.setOnRefreshMoreListener(this);

            getPresenter().setState(getParamBean().getPosition());

            onRefresh();
        }
    }

    @Override
    protected int getEmptyImgResId() {
        return R.mipmap.empty_exchange;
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
