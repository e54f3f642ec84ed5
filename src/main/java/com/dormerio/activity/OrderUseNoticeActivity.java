/*
 * Shows a list of notices: initView sets the title, then initNotices pairs the
 * tb_order_use_notice_titles and tb_order_use_notice_descs arrays index by index and appends one
 * NoticeItemView per pair to the container in array order.
 */
package com.dormerio.activity;

import android.widget.LinearLayout;

import com.dormerio.R;
import com.dormerio.widget.NoticeItemView;

public class OrderUseNoticeActivity extends BaseActivity{
	
	private LinearLayout containerLayout;
	
	private void initNotices() {
		containerLayout = (LinearLayout) findViewById(R.id.order_use_notice_container);
		
		String []titles = getResources().getStringArray(R.array.tb_order_use_notice_titles);
		String []descs = getResources().getStringArray(R.array.tb_order_use_notice_descs);
		
		// The loop counts titles only, so descs must hold at least as many entries as titles.
		for(int i = 0; i < titles.length; i++){
			NoticeItemView noticeItemView = new NoticeItemView(this);
			noticeItemView.setContent(titles[i], descs[i]);
			containerLayout.addView(noticeItemView);
		}
	}
	
	@Override
	protected boolean hasTitleBar() {
		return true;
	}

	@Override
	protected boolean hasBackButton() {
		return true;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_order_use_notice;
	}

	@Override
	protected void initView() {
		setTitleText(R.string.tb_order_use_notice_title);
		
		initNotices();
	}

}
