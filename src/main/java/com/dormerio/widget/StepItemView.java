package com.dormerio.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormerio.R;

/**
 * 步骤的一条：序号和文字
 */
public class StepItemView extends LinearLayout {
	private TextView numberText;
	private TextView stepText;

	public StepItemView(Context context) {
		super(context);
		initView(context);
	}

	private void initView(Context context) {
		View view = View.inflate(context, R.layout.view_step_item, null);
		numberText = (TextView) view.findViewById(R.id.step_item_number);
		stepText = (TextView) view.findViewById(R.id.step_item_text);
		addView(view);
	}

	public void setContent(String number, String step) {
		this.numberText.setText(number);
		this.stepText.setText(step);
	}

}
