/*
 * Touch listener on the inner list. It returns the outer touchListener's result, or false when
 * none is set, so the list then handles the touch itself.
 */
package com.dormerio.widget.pullrefreshlistview;

import android.view.MotionEvent;
import android.view.View;

/**
 * 把内部列表的触摸事件转给PullRefreshGotoTopListView的触摸监听
 */
class TouchListenerAdapter implements View.OnTouchListener {
	private final PullRefreshGotoTopListView view;

	TouchListenerAdapter(PullRefreshGotoTopListView view) {
		this.view = view;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (view.touchListener != null)
			return view.touchListener.onTouch(v, event);
		return false;
	}
}
