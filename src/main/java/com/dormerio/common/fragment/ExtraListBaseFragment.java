/*
 * Base fragment for paged lists. The XListView reports pull-to-refresh and load-more, and these
 * callbacks hand the paging to the list presenter. A refresh resets the presenter to page 1 before
 * reloading. When the presenter reports back through onRefreshFinish, the list view is reset and
 * the empty page is shown or hidden. Subclasses supply the list view and adapter, and the scroll
 * and top callbacks have empty default bodies.
 */
package com.dormerio.common.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.base.adapter.BaseAdapter;
import com.base.enumerate.APIRespOperEnum;
import com.base.widget.XListView;
import com.dormerio.common.interfaces.IExtraListBasePresenter;
import com.dormerio.common.interfaces.IExtraListBaseView;
import com.dormerio.user.cart.CartActivity;

/**
 * 列表 Fragment 基类：XListView 的下拉刷新与加载更多交给列表 Presenter 分页
 *
 * @param <P> 列表p层
 */
public abstract class ExtraListBaseFragment<P extends IExtraListBasePresenter> extends ExtraBaseFragment<P>
        implements IExtraListBaseView, XListView.OnRefreshMoreListener, XListView.OnCartListener,
        XListView.OnScrollListener, XListView.OnTopListener {

    @Override
    @SuppressWarnings("unchecked")
    public P getPresenter() {
        return (P) presenter;
    }

    @Override
    public abstract XListView getListView();

    @Override
    public abstract BaseAdapter getAdapter();

    /**
     * 下拉刷新：从第一页开始
     */
    @Override
    public void onRefresh() {
        // Order matters here: setting the page first makes refresh request page 1 instead of
        // whatever page load-more had reached.
        getPresenter().setPage(1);
        getPresenter().refresh();
    }

    /**
     * 加载更多：请求当前页（每次成功后页码加一）
     */
    @Override
    public void onLoadMore() {
        getPresenter().loadMore();
    }

    /**
     * 刷新结束；第一页为空且p层要求时显示空页面
     */
    @Override
    public void onRefreshFinish(int count) {
        getListView().reset();
        // The empty page needs both a count of zero or less and the presenter's EMPTY mode. A
        // count of 0 under any other mode still hides it.
        if (count <= 0 && getPresenter().getRespOper() == APIRespOperEnum.EMPTY) {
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
        // Shows the loading state, then reuses the refresh path, so a retry always restarts at
        // page 1.
        showLoading();
        onRefresh();
    }

    /**
     * 列表上的购物车按钮
     */
    @Override
    public void onCartListener() {
        CartActivity.openCartWithLoginCheck(self);
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

    }

    @Override
    public void onTopListener() {

    }
}
