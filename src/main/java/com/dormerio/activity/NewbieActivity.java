/*
 * Shows a numbered list of steps: initView sets the title, then initItems turns each string of the
 * tb_newbie_steps array into a StepItemView labelled with its 1-based position and appends it to
 * containerLayout in array order.
 */
package com.dormerio.activity;

import android.widget.LinearLayout;

import com.dormerio.R;
import com.dormerio.widget.StepItemView;

public class NewbieActivity extends BaseActivity{
	
	private LinearLayout containerLayout;
	
	private void initItems() {
		containerLayout = (LinearLayout) findViewById(R.id.containerLayout);
		
		String []strings = getResources().getStringArray(R.array.tb_newbie_steps);
		for(int i = 0; i < strings.length; i++){
			StepItemView itemView = new StepItemView(this);
			// The expression evaluates left to right, so index 0 gives the label "1" rather than
			// "01".
			itemView.setContent(i + 1 + "", strings[i]);
			containerLayout.addView(itemView);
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
		return R.layout.activity_newbie;
	}

	@Override
	protected void initView() {
		setTitleText(R.string.tb_newbie_page_title);
		
		initItems();
	}

}
