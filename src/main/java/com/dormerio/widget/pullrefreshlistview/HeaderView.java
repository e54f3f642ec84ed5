/*
 * The pull-to-refresh header. Its one child, the inflated pull_refresh_header layout, starts at
 * height 0 and is resized by setHeaderHeight as the user pulls. setState switches the spinner and
 * the hint text, and getHeaderHeight reads back the last height set.
 */
package com.dormerio.widget.pullrefreshlistview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dormerio.R;

/**
 * 下拉刷新的头部：可见高度随下拉变化，内容(R.id.listview_header)贴底显示
 */
class HeaderView extends LinearLayout {
	private final View container;
	private final ProgressBar progressBar;
	private final TextView hintView;

	HeaderView(Context context) {
		super(context);
		// 可见高度从0开始
		container = View.inflate(context, R.layout.pull_refresh_header, null);
		addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
		progressBar = (ProgressBar) findViewById(R.id.pull_refresh_header_progress);
		hintView = (TextView) findViewById(R.id.pull_refresh_header_hint);
	}

	/**
	 * @param state 0:下拉刷新 1:松开刷新 2:正在刷新
	 */
	void setState(int state) {
		// Only state 2 shows the spinner; any value other than 1 and 2 shows the normal hint.
		progressBar.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
		if (state == 1)
			hintView.setText(R.string.pull_refresh_header_ready);
		else if (state == 2)
			hintView.setText(R.string.pull_refresh_header_loading);
		else
			hintView.setText(R.string.pull_refresh_header_normal);
	}

	void setHeaderHeight(int height) {
		// Clamped at zero because a negative height would be read as a LayoutParams constant, such
		// as MATCH_PARENT (-1) or WRAP_CONTENT (-2).
		if (height < 0)
			height = 0;
		LayoutParams lp = (LayoutParams) container.getLayoutParams();
		lp.height = height;
		container.setLayoutParams(lp);
	}

	int getHeaderHeight() {
		// Starts at 0 and is never negative once setHeaderHeight has run.
		return container.getLayoutParams().height;
	}
}
