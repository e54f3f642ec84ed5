/*
 * Shows the promotion list for one burst type in a vertical XListView backed by
 * PromotionPresenter. Like the good-thing fragment, it defers setup to initLazyLoad. Before the
 * first refresh it also stores the tab position from the param bean in the presenter with
 * setState, and PromotionModel sends that value as the burst type.
 */
package com.dormerio.main.burst.promotion;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.base.adapter.BaseAdapter;
import com.base.interfaces.IBasePresenter;
import com.base.widget.XListView;
import com.dormerio.R;
import com.dormerio.common.fragment.ExtraListBaseFragment;

import java.util.ArrayList;

public class PromotionFragment extends ExtraListBaseFragment<IPromotionContract.Presenter>
         implements IPromotionContract.View {

    @BindView(R.id.x_list_view)
    XListView xListView;
    PromotionAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.list_view_common;
    }

    @Override
    protected String getEmptyTitleText() {
        // Title the base fragment shows when the list is empty; the text says there are no
        // promotions yet.
        return "暂无活动";
    }

    @Override
    public IBasePresenter initPresenter() {
        return new PromotionPresenter(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
    }

    @Override
    protected void initLazyLoad() {
        super.initLazyLoad();
        // The null check makes setup and the first refresh run only once per fragment instance.
        if(adapter == null) {
            adapter = new PromotionAdapter(new ArrayList());
            xListView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            xListView.setAdapter(adapter);
            xListView.setOnRefreshMoreListener(this);

            // This has to come before onRefresh, because the first fetch reads the state as its
            // type parameter. getParamBean is dereferenced, so it must not be null here.
            getPresenter().setState(getParamBean().getPosition());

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
}
