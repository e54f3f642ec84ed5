/*
 * Builds a grid of tappable event images from a list of rows, each row holding a list of picture
 * entries. setEvent clears and rebuilds the container on each call. It makes one horizontal strip
 * per row, with images sharing its width equally and thin spacers between images and between rows.
 * Each image's click handler records a statistic, then opens a page chosen by the entry's type.
 */
package com.dormerio.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dormerio.R;
import com.dormerio.activity.H5Activity;
import com.dormerio.common.UrlConfig;
import com.dormerio.manager.ActionGuard;
import com.dormerio.manager.LoginCallback;
import com.dormerio.util.KeyboardUtil;
import com.dormerio.util.Logger;
import com.dormerio.util.StatisticsUtil;
import com.dormerio.util.ToastUtil;
import com.dormerio.entity.MainEventDetails.MainEventDetail;
import com.dormerio.entity.MainEventDetails.MainEventDetail.MainEventDetailInfos;
import com.dormerio.manager.DataManager;
import com.dormerio.manager.UrlOpener;

import java.util.List;

public class EventView extends LinearLayout {
	private final String tag = getClass().getSimpleName();
	Context context;
	private LinearLayout container;

	public EventView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public EventView(Context context) {
		super(context);
		initView(context);
	}

	public EventView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	private void initView(Context context) {
		this.context = context;
		View view = View.inflate(context, R.layout.view_event, null);
		container = (LinearLayout) view.findViewById(R.id.container);
		addView(view);
	}

	/**
	 * A null or empty list hides the container but keeps its old children; otherwise the children
	 * are removed and rebuilt. For example, two rows of three entries give the container row,
	 * spacer, row, and each row gets three images with two spacers between them.
	 */
	public void setEvent(List<MainEventDetail> mainEventDetails) {
		if (mainEventDetails == null || mainEventDetails.size() == 0) {
			Logger.log(tag, "mainEventDetails detailList == null");
			container.setVisibility(View.GONE);
			return;
		}
		container.setVisibility(View.VISIBLE);
		container.removeAllViews();
		Logger.log(tag, "mainEventDetails detailList != null");
		int rowSize = mainEventDetails.size();
		Logger.log(tag, "rowSize:" + rowSize);
		// Row height keeps a 640:160 ratio to screen width: at 1080 px wide it is 160*1080/640 =
		// 270 px.
		int height = 160 * KeyboardUtil.getScreenWidth(context) / 640;
		for (int i = 0; i < rowSize; i++) {
			final MainEventDetail detail = mainEventDetails.get(i);
			// A null row ends the whole build here. Rows already added stay visible, and later
			// rows are not built.
			if (detail == null) {
				Logger.log(tag, "mainEventDetails detail == null");
				return;
			}
			Logger.log(tag, "mainEventDetails detail != null");
			LinearLayout ll = new LinearLayout(context);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(KeyboardUtil.getScreenWidth(context), height);
			ll.setLayoutParams(lp);
			ll.setOrientation(LinearLayout.HORIZONTAL);

			final List<MainEventDetailInfos> detailInfosList = detail.getDetailInfosList();
			// A null or empty entry list also ends the build, and this row's strip is never added
			// to the container.
			if (detailInfosList == null || detailInfosList.size() == 0) {
				Logger.log(tag, "mainEventDetails detailInfosList == null");
				return;
			}
			Logger.log(tag, "mainEventDetails detailInfosList != null");
			int columnSize = detailInfosList.size();
			Logger.log(tag, "columnSize:" + columnSize);
			for (int j = 0; j < columnSize; j++) {
				if (detailInfosList == null || detailInfosList.size() == 0) {
					return;
				}
				final MainEventDetailInfos infos = detailInfosList.get(j);
				if (infos == null) {
					Logger.log(tag, "detailInfos detail == null");
					return;
				}
				Logger.log(tag, "detailInfos detail != null");
				ImageView imageView = new ImageView(context);
				Logger.log(tag, "pic:" + infos.getPic());
				DataManager.getInstance(context).loadImage(infos.getPic(), R.drawable.banner_small, imageView, 0);
				// MATCH_PARENT in both directions with weight 1 splits the row width equally among
				// the images, and FIT_XY stretches each picture to fill its cell.
				imageView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1, 1));
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				imageView.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						StatisticsUtil.recordEventClick(context);
						// Type 1 opens the relative URL under the base URL and 2 does nothing.
						// Type 3 opens the URL only after a login check, and the cast there needs
						// an Activity context. Any other type shows a toast.
						switch (infos.getType()) {
						case 1:
							H5Activity.start(context, infos.getTitle(), UrlConfig.getBaseUrl() + infos.getUrl());
							break;
						case 2:
							break;
						case 3:
							ActionGuard.getInstance().checkLogin((Activity) context, new LoginCallback() {

								@Override
								public void onFail() {
								}

								@Override
								public void onSuccess() {
									UrlOpener.getInstance().open(context, infos.getUrl());
								}

							});
							break;
						default:
							ToastUtil.show("该版本不支持，请升级");
							break;
						}
					}
				});
				ll.addView(imageView);
				// A 2 px wide spacer follows every image except the last, so n images get n-1
				// spacers.
				if (columnSize - 1 != j) {
					ImageView divider = new ImageView(context);
					divider.setLayoutParams(new LinearLayout.LayoutParams(2, -1));
					ll.addView(divider);
				}
			}
			container.addView(ll);
			// The same rule applies to rows: a 2 px tall spacer goes between rows, never after the
			// final one.
			if (rowSize - 1 != i) {
				ImageView realDivider = new ImageView(context);
				realDivider.setLayoutParams(new LinearLayout.LayoutParams(-1, 2));
				container.addView(realDivider);
			}
		}
	}

}
