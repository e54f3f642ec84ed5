/*
 * Shows a vertical, paged list of goods for a search keyword, backed by GoodsPresenter.
 * initLazyLoad builds the list and adapter on first use and passes the keyword from the fragment's
 * parameter bean to the presenter. It starts a fetch only when the bean's position is non-zero.
 * Refresh, load-more, cart and scroll events come back to this fragment, whose base class drives
 * the presenter. loadData lets another caller supply a first page and moves the presenter's page
 * to 2, so the next load more asks for the following page.
 */
package com.dormerio.goods;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.base.adapter.BaseAdapter;
import com.base.interfaces.IBasePresenter;
import com.base.widget.XListView;
import com.dormerio.R;
import com.dormerio.common.bean.GoodsInfo;
import com.dormerio.common.fragment.ExtraListBaseFragment;

import java.util.ArrayList;
import java.util.List;

public class GoodsFragment extends ExtraListBaseFragment<IGoodsContract.Presenter>
        implements IGoodsContract.View {

    @BindView(R.id.x_list_view)
    XListView xListView;

    private GoodsAdapter adapter;

    @Override
    protected void init(Bundle savedInstanceState) {
    }

    @Override
    protected void initLazyLoad() {
        super.initLazyLoad();
        // The null check means the list, adapter and listeners are set up once per fragment
        // instance, even if initLazyLoad runs again.
        if (adapter == null) {
            adapter = new GoodsAdapter(new ArrayList<GoodsInfo>());
            xListView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            xListView.setAdapter(adapter);
            xListView.setOnRefreshMoreListener(this);
            xListView.setOnCartListener(this);
            xListView.setOnScrollListener(this);

            //获取搜索关键词
            getPresenter().setKeyword(getParamBean().getKeyword());
            // At position 0 no request is made here; that position's retry goes through onLoadMore
            // rather than the base retry.
            if (getParamBean().getPosition() != 0) {
                //加载搜索到的商品
                onRefresh();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_view_common;
    }

    @Override
    public IBasePresenter initPresenter() {
        return new GoodsPresenter(this);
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
    public void onRetry() {
        // Position 0 retries by showing the loading view and loading the next page; every other
        // position uses the base retry.
        if (getParamBean().getPosition() == 0) {
            showLoading();
            onLoadMore();
        } else {
            super.onRetry();
        }
    }

    /**
     * The given list is treated as page 1, so the page is set to 2 before the list is swapped in.
     * Exceptions from either call are caught and dropped; if setNewData throws, the page stays at
     * 2.
     */
    public void loadData(List list) {
        try {
            //将页码设置为2
            getPresenter().setPage(2);
            adapter.setNewData(list);
        } catch (Exception e) {
        }
    }
}
