/*
 * The load-more footer of the pull-refresh list. It holds the inflated pull_refresh_footer layout
 * as its one child. setState maps a state number to the spinner and the hint text. The child's
 * bottom margin is the stretch shown while pulling up. show and hide switch the child between its
 * natural height and zero without touching that margin.
 */
package com.dormerio.widget.pullrefreshlistview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dormerio.R;

/**
 * 加载更多的底部：上拉时底边距随之增大，点击也可加载
 */
class FooterView extends LinearLayout {
	private final View contentView;
	private final ProgressBar progressBar;
	private final TextView hintView;

	FooterView(Context context) {
		super(context);
		contentView = View.inflate(context, R.layout.pull_refresh_footer, null);
		addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		progressBar = (ProgressBar) findViewById(R.id.pull_refresh_footer_progress);
		hintView = (TextView) findViewById(R.id.pull_refresh_footer_hint);
	}

	/**
	 * @param state 0:点击加载更多 1:松开加载更多 2:正在加载 3:没有更多了
	 */
	void setState(int state) {
		// Only state 2 shows the spinner. Any value other than 1, 2 or 3 falls through to the
		// normal hint, the same as 0.
		progressBar.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
		if (state == 1)
			hintView.setText(R.string.pull_refresh_footer_ready);
		else if (state == 2)
			hintView.setText(R.string.pull_refresh_footer_loading);
		else if (state == 3)
			hintView.setText(R.string.pull_refresh_footer_no_more);
		else
			hintView.setText(R.string.pull_refresh_footer_normal);
	}

	void setBottomHeight(int height) {
		// Negative values clamp to zero, so an overshoot leaves no margin rather than a negative
		// one.
		if (height < 0)
			height = 0;
		LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
		lp.bottomMargin = height;
		contentView.setLayoutParams(lp);
	}

	int getBottomHeight() {
		// Reads the same LinearLayout.LayoutParams set in the constructor, so the cast holds.
		return ((LayoutParams) contentView.getLayoutParams()).bottomMargin;
	}

	void show() {
		LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
		lp.height = LayoutParams.WRAP_CONTENT;
		contentView.setLayoutParams(lp);
	}

	void hide() {
		LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
		// Height 0 keeps the footer in the list but takes no height of its own; any bottom margin
		// is left as it was.
		lp.height = 0;
		contentView.setLayoutParams(lp);
	}
}
