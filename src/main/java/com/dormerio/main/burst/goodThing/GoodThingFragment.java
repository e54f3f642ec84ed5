/*
 * Shows the good-thing list in a vertical XListView backed by a GoodThingPresenter. Setup is
 * deferred to initLazyLoad, which builds the adapter, routes refresh and load-more callbacks to
 * this fragment, and starts the first refresh. getListView and getAdapter expose the list and
 * adapter to the base fragment.
 */
package com.dormerio.main.burst.goodThing;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.base.adapter.BaseAdapter;
import com.base.interfaces.IBasePresenter;
import com.base.widget.XListView;
import com.dormerio.R;
import com.dormerio.common.fragment.ExtraListBaseFragment;
import com.dormerio.main.burst.promotion.PromotionAdapter;

import java.util.ArrayList;

public class GoodThingFragment extends ExtraListBaseFragment<IGoodThingContract.Presenter>
         implements IGoodThingContract.View {

    @BindView(R.id.x_list_view)
    XListView xListView;
    PromotionAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.list_view_common;
    }

    @Override
    protected String getEmptyTitleText() {
        // Title the base fragment shows when the list is empty; the text says there are no good
        // things yet.
        return "暂无好物";
    }

    @Override
    public IBasePresenter initPresenter() {
        return new GoodThingPresenter(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
    }

    @Override
    protected void initLazyLoad() {
        super.initLazyLoad();
        // The null check makes setup run once, so a later lazy-load call does not rebuild the
        // adapter or start another refresh.
        if(adapter == null) {
            // Rows are rendered by PromotionAdapter, so each list item is cast to BurstInfo when
            // bound.
            adapter = new PromotionAdapter(new ArrayList());
            xListView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            xListView.setAdapter(adapter);
            // This fragment receives the list's refresh and load-more events, which the base
            // fragment turns into presenter calls.
            xListView.setOnRefreshMoreListener(this);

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
