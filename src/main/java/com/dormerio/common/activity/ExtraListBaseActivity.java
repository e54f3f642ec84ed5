/*
 * Wires an XListView's refresh, load-more, retry and cart callbacks to the list presenter. A
 * refresh resets the presenter to page 1 before asking it to reload. onRefreshFinish then decides
 * whether the empty view or the list is shown.
 */
package com.dormerio.common.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.base.adapter.BaseAdapter;
import com.base.enumerate.APIRespOperEnum;
import com.base.widget.XListView;
import com.dormerio.common.interfaces.IExtraListBasePresenter;
import com.dormerio.common.interfaces.IExtraListBaseView;
import com.dormerio.user.cart.CartActivity;

/**
 * 列表页面基类：XListView 的下拉刷新与加载更多交给列表 Presenter 分页
 *
 * @param <P> 列表p层
 */
public abstract class ExtraListBaseActivity<P extends IExtraListBasePresenter> extends ExtraBaseActivity<P>
        implements IExtraListBaseView, XListView.OnRefreshMoreListener, XListView.OnCartListener, XListView.OnScrollListener {

    @Override
    public abstract XListView getListView();

    @Override
    public abstract BaseAdapter getAdapter();

    public IExtraListBasePresenter getListPresenter() {
        // Returns the same presenter as getPresenter, typed as the list presenter.
        return presenter;
    }

    /**
     * 下拉刷新：从第一页开始
     */
    @Override
    public void onRefresh() {
        // The page is reset before refresh, so the request asks for page 1.
        getListPresenter().setPage(1);
        getListPresenter().refresh();
    }

    /**
     * 加载更多：请求当前页（每次成功后页码加一）
     */
    @Override
    public void onLoadMore() {
        getListPresenter().loadMore();
    }

    /**
     * 刷新结束；第一页为空且p层要求时显示空页面
     */
    @Override
    public void onRefreshFinish(int count) {
        // The reset runs first in every case and ends the list view's refresh or load state.
        getListView().reset();
        // Both conditions are needed: a count of 0 with any response state other than EMPTY hides
        // the empty view and keeps the list shown.
        if (count <= 0 && getListPresenter().getRespOper() == APIRespOperEnum.EMPTY) {
            showEmpty();
        } else {
            hideEmpty();
        }
    }

    /**
     * 网络错误后重试
     */
    @Override
    public void onRetry() {
        // Shows the loading state, then starts again from page 1, as a pull-to-refresh does.
        showLoading();
        onRefresh();
    }

    /**
     * 列表上的购物车按钮
     */
    @Override
    public void onCartListener() {
        CartActivity.openCartWithLoginCheck(activity);
    }

    /**
     * Required by the scroll listener interface; does nothing here.
     */
    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

    }
}
