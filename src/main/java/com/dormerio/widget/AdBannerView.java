/*
 * Shows one advertising banner image and sends a tap to a screen chosen by the banner's data. Each
 * constructor inflates the layout and sizes the image. bindDetails then shows or hides the banner
 * from the response and installs the click handler, so it must run after construction. It may run
 * again, which replaces the handler.
 */
package com.dormerio.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dormerio.R;
import com.dormerio.activity.DownloadAppActivity;
import com.dormerio.activity.H5Activity;
import com.dormerio.common.UrlConfig;
import com.dormerio.manager.ActionGuard;
import com.dormerio.manager.DataManager;
import com.dormerio.manager.LoginCallback;
import com.dormerio.manager.UrlOpener;
import com.dormerio.util.KeyboardUtil;
import com.dormerio.util.Logger;
import com.dormerio.util.StatisticsUtil;
import com.dormerio.entity.AdBannerDetails;
import com.dormerio.entity.AdBannerDetails.AdBannerDetail;

public class AdBannerView extends LinearLayout {
	final String tag = getClass().getSimpleName();
	private LinearLayout adLayout;
	private ImageView adImageView;
	Context context;

	public AdBannerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public AdBannerView(Context context) {
		super(context);
		initView(context);
	}

	public AdBannerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		this.context = context;
		View view = View.inflate(context, R.layout.view_ad_banner, null);
		adImageView = (ImageView) view.findViewById(R.id.iv);
		adImageView.getLayoutParams().width = KeyboardUtil.getScreenWidth(context);
		// Keeps a 640:120 ratio to screen width with integer math: a 1080 px wide screen gives
		// 120*1080/640 = 202 px, with 202.5 truncated.
		adImageView.getLayoutParams().height = 120 * KeyboardUtil.getScreenWidth(context) / 640;
		adLayout = (LinearLayout) view.findViewById(R.id.ad_layout);
		addView(view);
	}

	/**
	 * type only selects which statistics counter a tap increments: 1, 2 or 3, and any other value
	 * records nothing. A null response, a non-zero error code or a null detail hides the whole
	 * banner.
	 */
	public void bindDetails(AdBannerDetails mainAdDetails,final  int type) {
		if (mainAdDetails == null) {
			adLayout.setVisibility(View.GONE);
		} else {
			switch (mainAdDetails.getError_code()) {
			case 0:
				final AdBannerDetail detail = mainAdDetails.getDetail();
				if (detail == null) {
					adLayout.setVisibility(View.GONE);
					return;
				}
				adLayout.setVisibility(View.VISIBLE);
				String pic = detail.getPic();
				Logger.log(tag, "pic:" + pic);
				DataManager.getInstance(context).loadImage(pic, R.drawable.banner_normal, adImageView, 0);
				adLayout.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						switch (type) {
						case 1:
							StatisticsUtil.recordFirstBannerClick(context);
							break;
						case 2:
							StatisticsUtil.recordSecondBannerClick(context);
							break;
						case 3:
							StatisticsUtil.recordThirdBannerClick(context);
							break;
						}
						Logger.log(tag, "type:" + detail.getType());
						// detail.getType() picks the destination. 1 opens the relative URL under
						// the base URL, 4 opens the URL as given, 5 hands it to UrlOpener at once,
						// 3 does that only after a login check, and 20 opens the download screen.
						// Any other type does nothing beyond the statistic.
						switch (detail.getType()) {
						case 1:
							H5Activity.start(context, detail.getTitle(), UrlConfig.getBaseUrl() + detail.getUrl());
							break;
						case 3:
							// The cast needs this view to have been created with an Activity
							// context. A failed login leaves the tap with no effect.
							ActionGuard.getInstance().checkLogin((Activity) context, new LoginCallback() {

								@Override
								public void onFail() {
								}

								@Override
								public void onSuccess() {
									UrlOpener.getInstance().open(context, detail.getUrl());
								}

							});
							break;
						case 4:
							H5Activity.start(context, detail.getTitle(), detail.getUrl());
							break;
						case 5:
							UrlOpener.getInstance().open(context, detail.getUrl());
							break;
						case 20:
							context.startActivity(new Intent(context, DownloadAppActivity.class));
							break;
						}
					}
				});
				break;
			default:
				adLayout.setVisibility(View.GONE);
				break;
			}
		}
	}

}
