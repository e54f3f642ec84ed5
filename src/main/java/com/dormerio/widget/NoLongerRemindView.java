/*
 * Inflates a layout containing one tick image and lets the caller replace that image's drawable by
 * resource id through setTickImg.
 */
package com.dormerio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dormerio.R;

public class NoLongerRemindView extends LinearLayout {
	private ImageView tickImage;

	public NoLongerRemindView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public NoLongerRemindView(Context context) {
		super(context);
		initView(context);
	}

	public NoLongerRemindView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		View view = View.inflate(context, R.layout.view_no_longer_remind, null);
		tickImage = (ImageView) view.findViewById(R.id.ivTick);
		addView(view);
	}

	/**
	 * The view keeps no state of its own, so callers must track which drawable applies and pass
	 * its resource each time.
	 */
	public void setTickImg(int resID) {
		this.tickImage.setImageResource(resID);
	}

}
