/*
 * One tab's income and expense list. Setup waits for the lazy-load hook, which creates the
 * adapter, wires the XListView, and gives both the presenter and the adapter the tab's position
 * before it triggers the first refresh. The list's refresh and load-more events come back to this
 * fragment, which is registered as their listener.
 */
package com.dormerio.user.assets.inex.child;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.base.adapter.BaseAdapter;
import com.base.widget.XListView;
import com.dormerio.R;
import com.dormerio.common.fragment.ExtraListBaseFragment;
import com.dormerio.common.interfaces.IExtraBasePresenter;

import java.util.ArrayList;

/**
 * 收支明细 内页
 */
public class InexChildFragment extends ExtraListBaseFragment<IInexChildContract.Presenter> implements IInexChildContract.View {
    @BindView(R.id.x_list_view)
    XListView xListView;

    InexChildAdapter adapter;

    @Override
    public IExtraBasePresenter initPresenter() {
        return new InexChildPresenter(this);
    }

    @Override
    protected void initLazyLoad() {
        super.initLazyLoad();

        // The null check makes setup and the first refresh happen once, even if lazy loading runs
        // again.
        if (adapter == null) {
            adapter = new InexChildAdapter(new ArrayList());

            xListView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            xListView.setAdapter(adapter);
            xListView.setOnRefreshMoreListener(this);

            // This must come before onRefresh: the model reads this state as the request type, so
            // the first page is fetched for this tab.
            getPresenter().setState(getParamBean().getPosition());
            adapter.setPosition(getParamBean().getPosition());

            onRefresh();
        }
    }

    /**
     * Nothing runs here; all setup waits for initLazyLoad.
     */
    @Override
    protected void init(Bundle savedInstanceState) {

    }



    @Override
    protected int getLayoutId() {
        return R.layout.list_view_common;
    }

    @Override
    protected int getEmptyImgResId() {
        return R.mipmap.empty_exchange;
    }

    @Override
    protected String getEmptyTitleText() {
        return "暂无明细";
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
