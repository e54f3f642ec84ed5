/*
 * Displays a value with an accompanying label from an inflated layout. setJifenbao sets the value
 * and also makes the label visible. setSimpleJifenbao sets only the value and leaves the label's
 * visibility as the layout or an earlier call left it.
 */
package com.dormerio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormerio.R;

public class JifenbaoView extends LinearLayout {
	private TextView valueText;
	private TextView labelText;

	public JifenbaoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public JifenbaoView(Context context) {
		super(context);
		initView(context);
	}

	public JifenbaoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		View view = View.inflate(context, R.layout.view_jifenbao, null);
		valueText = (TextView) view.findViewById(R.id.textValue);
		labelText = (TextView) view.findViewById(R.id.textLabel);
		addView(view);
	}

	public void setJifenbao(String value) {
		this.labelText.setVisibility(View.VISIBLE);
		this.valueText.setText(value);
	}

	/**
	 * Nothing in this class hides the label, so once setJifenbao has shown it, it stays visible.
	 */
	public void setSimpleJifenbao(String value) {
		this.valueText.setText(value);
	}

}
