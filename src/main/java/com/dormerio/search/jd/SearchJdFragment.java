/*
 * Shows goods search results in a vertical list. It creates the presenter, attaches a goods
 * adapter that starts with an empty list, and registers itself for refresh and load-more events on
 * the bound list view. It also passes the search keyword from its parameters to the presenter. The
 * base fragment gets the list and adapter through getListView and getAdapter.
 */
package com.dormerio.search.jd;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.base.adapter.BaseAdapter;
import com.base.widget.XListView;
import com.dormerio.R;
import com.dormerio.common.fragment.ExtraListBaseFragment;
import com.dormerio.common.interfaces.IExtraBasePresenter;
import com.dormerio.goods.GoodsAdapter;

import java.util.ArrayList;

public class SearchJdFragment extends ExtraListBaseFragment<ISearchJdContract.Presenter> implements ISearchJdContract.View {

    @BindView(R.id.x_list_view)
    XListView xListView;

    GoodsAdapter adapter;

    @Override
    public IExtraBasePresenter initPresenter() {
        return new JdSearchPresenter(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The adapter starts empty, and rows arrive later through the presenter's setList and
        // appendList.
        adapter = new GoodsAdapter(new ArrayList<>());
        adapter.setDisplayMode(1);
        // Vertical, non-reversed layout, so rows stack from top to bottom.
        xListView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        xListView.setAdapter(adapter);
        // This fragment is the list's refresh and load-more listener.
        xListView.setOnRefreshMoreListener(this);
        // Stores the keyword on the presenter, and the model reads it from there on each request.
        getPresenter().setKeyword(getParamBean().getKeyword());
    }


    @Override
    protected void initLazyLoad() {
        // Adds nothing to the base lazy-load behavior.
        super.initLazyLoad();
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
    protected int getLayoutId() {
        return R.layout.list_view_common;
    }

}
