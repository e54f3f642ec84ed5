/*
 * Wraps a RecyclerView in a SmartRefreshLayout and sends pull-to-refresh and adapter load-more
 * events to one OnRefreshMoreListener. initView wires four things: the refresh callback, a scroll
 * listener that shows the back-to-top image once the last visible item reaches position top, and
 * click handlers for that image and for the cart image. Load more is driven by the
 * BaseQuickAdapter given to setAdapter. finishLoadmore, loadMoreFinish and loadMoreFail do nothing
 * until an adapter is set. Callers end each cycle with reset, finishRefresh, loadMoreFinish or
 * loadMoreFail.
 */
package com.base.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.base.R;
import com.base.R2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 基础列表控件
 */
public class XListView extends BaseLayout implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Single receiver for both refresh and load-more events; both callbacks are skipped while it
     * is null.
     */
    private OnRefreshMoreListener mListener;
    @BindView(R2.id.recyceler_view)
    RecyclerView recyclerView;
    @BindView(R2.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.top_img)
    ImageView topImg;
    @BindView(R2.id.cart_img)
    ImageView cartImg;
    private OnCartListener onCartListener;
    private BaseQuickAdapter mAdapter;
    private OnScrollListener onScrollListener;
    /**
     * Kept only so getLayoutManager can return what setLayoutManager stored; the scroll listener
     * reads the manager from the RecyclerView instead.
     */
    private RecyclerView.LayoutManager layoutManager;
    private OnTopListener onTopListener;
    /**
     * Item position threshold for the back-to-top image: with the default 10, showing items 4 to
     * 12 gives a last visible index of 12, so the image appears; at 9 or less it hides.
     */
    private int top = 10;

    public XListView(Context context) {
        super(context);
    }

    public XListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public XListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_x_list;
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {
        // The layout's own footer is switched off because load more comes from the adapter footer
        // set up in setAdapter.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (mListener != null) {
                    if (mAdapter != null) {
                        // Load more is turned off while a refresh runs, so a footer request cannot
                        // overlap it; nothing in this class turns it back on except
                        // setEnableLoadMore.
                        mAdapter.setEnableLoadMore(false);
                    }
                    mListener.onRefresh();
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (onScrollListener != null) {
                    onScrollListener.onScrollStateChanged(recyclerView, newState);
                }
                // The check runs only when the scroll state changes, not on every scrolled pixel,
                // and only for LinearLayoutManager and its subclasses such as GridLayoutManager.
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                    if (lastVisibleItemPosition >= top) {
                        showTop(true);
                    } else {
                        showTop(false);
                    }
                }
            }
        });
        topImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image is hidden here directly because a jump with scrollToPosition may not
                // report a scroll state change, so the listener might not hide it.
                showTop(false);
                setSelection(0);
                if (onTopListener != null) {
                    onTopListener.onTopListener();
                }
            }
        });
        cartImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCartListener != null) {
                    onCartListener.onCartListener();
                }
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        if (mListener != null) {
            mListener.onLoadMore();
        }
    }

    /**
     * Sets visibility only when it would change, so repeated scroll events with the same result
     * set nothing.
     */
    private void showTop(boolean showTop) {
        int visibility = topImg.getVisibility();
        if (showTop) {
            if (visibility != View.VISIBLE) {
                topImg.setVisibility(View.VISIBLE);
            }
        } else {
            if (visibility == View.VISIBLE) {
                topImg.setVisibility(View.GONE);
            }
        }
    }

    public void setSelection(int position) {
        recyclerView.scrollToPosition(position);
    }

    /**
     * 重置上拉下拉状态
     */
    public void reset() {
        // Clears both the adapter footer and the refresh header, for callers that do not track
        // which one started the load.
        finishLoadmore();
        finishRefresh();
    }

    /**
     * Completes the current request and then marks that no more data remains, so the footer stops
     * asking for pages.
     */
    public void loadMoreFinish() {
        if (mAdapter != null) {
            mAdapter.loadMoreComplete();
            mAdapter.loadMoreEnd();
        }
    }

    /**
     * Completes the current request and puts the footer into its failed state.
     */
    public void loadMoreFail() {
        if (mAdapter != null) {
            mAdapter.loadMoreComplete();
            mAdapter.loadMoreFail();
        }
    }

    public void finishLoadmore() {
        if (mAdapter != null) {
            mAdapter.loadMoreComplete();
        }
    }

    public void finishRefresh() {
        // The isRefreshing guard leaves the header alone when only a load-more cycle is being
        // finished.
        if (smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        }
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        recyclerView.setLayoutManager(layoutManager);
    }

    public void scrollToPosition(int position) {
        recyclerView.scrollToPosition(position);
    }

    public void setRefreshEnabled(boolean enable) {
        // Disables the whole SmartRefreshLayout view through View.setEnabled, unlike
        // setEnableRefresh, which only turns off the pull-down gesture inside the library.
        smartRefreshLayout.setEnabled(enable);
    }

    public void setEnableLoadMore(boolean enable) {
        // Requires an earlier setAdapter call with a non-null adapter.
        mAdapter.setEnableLoadMore(enable);
    }

    public void setAdapter(BaseQuickAdapter adapter) {
        setAdapter(adapter, true);
    }

    /**
     * When isLoadMore is true and the adapter is non-null, the adapter gets FooterView as its
     * load-more view. It requests the next page when 5 items remain, and reports to
     * onLoadMoreRequested here. Otherwise only the RecyclerView adapter is replaced.
     */
    public void setAdapter(BaseQuickAdapter adapter, boolean isLoadMore) {
        mAdapter = adapter;
        if (mAdapter != null && isLoadMore) {
            mAdapter.setLoadMoreView(new FooterView());
            mAdapter.setPreLoadNumber(5);
            mAdapter.setOnLoadMoreListener(this, recyclerView);
        }
        recyclerView.setAdapter(adapter);
    }

    public void setOnRefreshMoreListener(OnRefreshMoreListener mListener) {
        this.mListener = mListener;
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    public void setOnCartListener(OnCartListener onCartListener) {
        // Registering a cart listener is what makes the cart image visible; no method here hides
        // it again.
        cartImg.setVisibility(VISIBLE);
        this.onCartListener = onCartListener;
    }

    public void setEnableRefresh(boolean enableRefresh) {
        smartRefreshLayout.setEnableRefresh(enableRefresh);
    }

    public interface OnRefreshMoreListener {
        void onRefresh();

        void onLoadMore();
    }

    public interface OnScrollListener {
        void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState);
    }

    public interface OnCartListener {
        void onCartListener();
    }

    public interface OnTopListener {
        void onTopListener();
    }

    public void setOnTopListener(OnTopListener onTopListener) {
        this.onTopListener = onTopListener;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return layoutManager;
    }
}
