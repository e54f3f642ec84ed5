/*
 * Holds a picture and a close button and lets the caller decide what each tap does. bind resolves
 * the picture path through UrlConfig.getImageUrl before loading it, then installs both listeners,
 * replacing any set earlier. It must come after construction, which inflates the layout and finds
 * both views.
 */
package com.dormerio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dormerio.R;
import com.dormerio.common.UrlConfig;
import com.dormerio.manager.DataManager;

public class AdDialogView extends LinearLayout {
	private final String tag = getClass().getSimpleName();
	private Context context;
	private ImageView pictureView;
	private ImageView closeView;

	public AdDialogView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public AdDialogView(Context context) {
		super(context);
		initView(context);
	}

	public AdDialogView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	/**
	 * The inflated layout becomes this view's child, and both image views are looked up inside it
	 * before it is added.
	 */
	private void initView(Context context) {
		this.context = context;
		View view = View.inflate(context, R.layout.view_ad_dialog, null);
		pictureView = (ImageView) view.findViewById(R.id.iv);
		closeView = (ImageView) view.findViewById(R.id.closeView);
		addView(view);
	}

	public void bind(String picUrl, OnClickListener pictureListener, OnClickListener closeListener) {
		DataManager.getInstance(context).loadImage(UrlConfig.getImageUrl(picUrl), pictureView, 0);
		pictureView.setOnClickListener(pictureListener);
		closeView.setOnClickListener(closeListener);
	}

}
