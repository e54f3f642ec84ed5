/*
 * Click handler for the go-to-top button. It jumps the inner list to position 0, then passes the
 * click to the optional gotoTopListener of PullRefreshGotoTopListView.
 */
package com.dormerio.widget.pullrefreshlistview;

import android.view.View;

/**
 * 点击回到顶部按钮：列表回到第一条，再通知回到顶部监听
 */
class GotoTopClickAdapter implements View.OnClickListener {
	private final PullRefreshGotoTopListView view;

	GotoTopClickAdapter(PullRefreshGotoTopListView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		view.listView.setSelection(0);
		if (view.gotoTopListener != null)
			view.gotoTopListener.onClick(v);
	}
}
