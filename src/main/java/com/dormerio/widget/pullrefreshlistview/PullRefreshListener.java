package com.dormerio.widget.pullrefreshlistview;

/**
 * PullRefreshGotoTopListView的刷新监听，与LoadMoreListener相同
 */
public interface PullRefreshListener extends LoadMoreListener {
}
