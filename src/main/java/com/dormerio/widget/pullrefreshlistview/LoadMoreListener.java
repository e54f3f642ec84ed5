package com.dormerio.widget.pullrefreshlistview;

/**
 * 下拉刷新与上拉加载更多的监听
 */
public interface LoadMoreListener {
	/**
	 * 下拉刷新：头部拉过刷新高度后松开
	 */
	void onRefresh();

	/**
	 * 加载更多：点击底部、上拉底部或滚动到末尾时
	 */
	void onLoadMore();
}
