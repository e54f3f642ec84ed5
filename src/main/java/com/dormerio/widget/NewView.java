/*
 * Inflates a layout holding one notice text and lets callers replace that text through setNotice.
 */
package com.dormerio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormerio.R;

public class NewView extends LinearLayout {
	private TextView noticeText;

	public NewView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public NewView(Context context) {
		super(context);
		initView(context);
	}

	public NewView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		View view = View.inflate(context, R.layout.view_new, null);
		noticeText = (TextView) view.findViewById(R.id.textNewNotice);
		addView(view);
	}

	/**
	 * Only the text changes; visibility and styling stay as the layout defines them.
	 */
	public void setNotice(String notice) {
		this.noticeText.setText(notice);
	}

}
