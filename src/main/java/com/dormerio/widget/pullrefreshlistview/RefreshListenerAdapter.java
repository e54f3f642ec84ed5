/*
 * Forwards the inner list's refresh and load-more calls to the listviewListener of
 * PullRefreshGotoTopListView. The field is read at each call and the call is dropped while it is
 * null.
 */
package com.dormerio.widget.pullrefreshlistview;

/**
 * 把内部列表的刷新、加载更多转给PullRefreshGotoTopListView的监听
 */
class RefreshListenerAdapter implements LoadMoreListener {
	private final PullRefreshGotoTopListView view;

	RefreshListenerAdapter(PullRefreshGotoTopListView view) {
		this.view = view;
	}

	@Override
	public void onRefresh() {
		if (view.listviewListener != null)
			view.listviewListener.onRefresh();
	}

	@Override
	public void onLoadMore() {
		if (view.listviewListener != null)
			view.listviewListener.onLoadMore();
	}
}
