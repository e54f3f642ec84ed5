/*
 * Shows a left and a right text from an inflated row layout. setLeftText changes only the left
 * text and leaves the right one as it was, while setBothTexts replaces both.
 */
package com.dormerio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormerio.R;

public class CheckBillView extends LinearLayout {
	private TextView leftText;
	private TextView rightText;

	public CheckBillView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public CheckBillView(Context context) {
		super(context);
		initView(context);
	}

	public CheckBillView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	/**
	 * Both text views are found before the row is added, so the setters work as soon as any
	 * constructor returns.
	 */
	private void initView(Context context) {
		View view = View.inflate(context, R.layout.view_check_bill, null);
		leftText = (TextView) view.findViewById(R.id.textLeft);
		rightText = (TextView) view.findViewById(R.id.textRight);
		addView(view);
	}

	public void setLeftText(String textLeft) {
		this.leftText.setText(textLeft);
	}

	public void setBothTexts(String textLeft, String textRight) {
		this.leftText.setText(textLeft);
		this.rightText.setText(textRight);
	}

}
