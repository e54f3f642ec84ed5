/*
 * Scroll listener on the inner list. It sets the go-to-top button's visibility on every scroll,
 * then forwards both callbacks to the optional outer scrollListener.
 */
package com.dormerio.widget.pullrefreshlistview;

import android.view.View;
import android.widget.AbsListView;

/**
 * 列表滚动：按setGotoTopEnabled的设置显示或隐藏回到顶部按钮，并转给外部的滚动监听
 */
class ScrollListenerAdapter implements AbsListView.OnScrollListener {
	private final PullRefreshGotoTopListView view;

	ScrollListenerAdapter(PullRefreshGotoTopListView view) {
		this.view = view;
	}

	@Override
	public void onScrollStateChanged(AbsListView listView, int scrollState) {
		if (view.scrollListener != null)
			view.scrollListener.onScrollStateChanged(listView, scrollState);
	}

	/**
	 * With gotoTopThreshold 10, the button appears once row 10 is the first visible row. It hides
	 * again at row 9, or at any row while gotoTopEnabled is false.
	 */
	@Override
	public void onScroll(AbsListView listView, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// 滚过footerThreshold条后显示回到顶部
		if (view.gotoTopEnabled && firstVisibleItem >= view.gotoTopThreshold)
			view.gotoTopButton.setVisibility(View.VISIBLE);
		else
			view.gotoTopButton.setVisibility(View.GONE);
		// The visibility is updated before forwarding, so the outer listener sees the button state
		// that matches this scroll position.
		if (view.scrollListener != null)
			view.scrollListener.onScroll(listView, firstVisibleItem,
					visibleItemCount, totalItemCount);
	}
}
