/*
 * Inflates a layout with a single notice text and exposes setNotice to change that text after
 * construction.
 */
package com.dormerio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormerio.R;

public class HotView extends LinearLayout {
	private TextView noticeText;

	public HotView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public HotView(Context context) {
		super(context);
		initView(context);
	}

	public HotView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	/**
	 * The text view is found before the inflated layout is added, so setNotice works as soon as
	 * any constructor returns.
	 */
	private void initView(Context context) {
		View view = View.inflate(context, R.layout.view_hot, null);
		noticeText = (TextView) view.findViewById(R.id.textNotice);
		addView(view);
	}

	public void setNotice(String notice) {
		this.noticeText.setText(notice);
	}

}
