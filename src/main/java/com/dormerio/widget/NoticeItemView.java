package com.dormerio.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormerio.R;

/**
 * 须知的一条：标题和说明
 */
public class NoticeItemView extends LinearLayout {
	private TextView titleText;
	private TextView descText;

	public NoticeItemView(Context context) {
		super(context);
		initView(context);
	}

	private void initView(Context context) {
		View view = View.inflate(context, R.layout.view_notice_item, null);
		titleText = (TextView) view.findViewById(R.id.notice_item_title);
		descText = (TextView) view.findViewById(R.id.notice_item_desc);
		addView(view);
	}

	public void setContent(String title, String desc) {
		this.titleText.setText(title);
		this.descText.setText(desc);
	}

}
