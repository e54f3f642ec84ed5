/*
 * Plays a looping carousel of images in a ViewPager that also advances on its own. setImage pads
 * the URL list with a copy of the last image in front and of the first image at the end. When
 * scrolling settles on either copy, the pager jumps without animation to the matching real page,
 * so swiping appears endless. A background scheduler posts a tick every five seconds to a Handler
 * that moves the pager forward, and attaching or detaching the view starts or stops that
 * scheduler.
 */
package com.dormerio.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class PagePlay extends RelativeLayout {

	ViewPager viewPager;
	private List<View> viewList;
	List<String> imgUrlList;
	int sizeWidth;
	int sizeHeight;
	Handler handler;
	private PagePlayAdapter adapter;
	private ScheduledExecutorService scheduler;
	ImageView.ScaleType scaleType;
	PagePlayClickListener clickListener;

	public PagePlay(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public PagePlay(Context context) {
		super(context);
		initView(context);
	}

	public PagePlay(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		scaleType = ImageView.ScaleType.CENTER_CROP;
		viewPager = new ViewPager(context);
		viewPager.setSoundEffectsEnabled(false);
		viewList = new ArrayList<View>();
		imgUrlList = new ArrayList<String>();
		adapter = new PagePlayAdapter(this,context, imgUrlList);
		Log.i("PagePlay", "imgUrlList.size():" + imgUrlList.size());
		viewPager.setAdapter(adapter);
		addView(viewPager);
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int arg0) {
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
				// For images A, B, C the list is C, A, B, C, A, of size 5. Settling on index 0
				// jumps to 3, the real C, and settling on index 4 jumps to 1, the real A.
				if (arg0 == ViewPager.SCROLL_STATE_IDLE) {
					int currentItem = viewPager.getCurrentItem();

					if (currentItem == 0) {
						currentItem = imgUrlList.size() - 2;
						viewPager.setCurrentItem(currentItem, false);
					} else if (currentItem == (imgUrlList.size() - 1)) {
						currentItem = 1;
						viewPager.setCurrentItem(currentItem, false);
					}
				}
			}
		});

		// Handler() binds to the Looper of the thread that constructs the view, so tick-driven
		// pager changes run there. Before the last index a tick moves one page forward, and at the
		// last index it animates back to 0. With an empty list neither branch matches and the tick
		// is ignored.
		handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 100:
					int currentItem = viewPager.getCurrentItem();
					if (currentItem < imgUrlList.size() - 1) {
						viewPager.arrowScroll(View.FOCUS_FORWARD);
					} else if (currentItem == imgUrlList.size() - 1) {
						viewPager.setCurrentItem(0, true);
					}

				}

				super.handleMessage(msg);
			}
		};
		scheduler = Executors.newSingleThreadScheduledExecutor();
		// Autoplay starts at construction, before any images are set, and ticks that reach an
		// empty list change nothing.
		scheduler.scheduleWithFixedDelay(autoPlayTask, 0, 5, TimeUnit.SECONDS);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Makes a new scheduler only when detaching has shut the old one down, so the first attach
		// after construction does not start a second one.
		if (scheduler == null || scheduler.isShutdown()) {
			scheduler = Executors.newSingleThreadScheduledExecutor();
			scheduler.scheduleWithFixedDelay(autoPlayTask, 0, 5, TimeUnit.SECONDS);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// shutdownNow interrupts the worker, whose sleep then throws and ends its loop. Removing
		// pending ticks stops an already queued message from moving the pager afterwards.
		if (scheduler != null) {
			scheduler.shutdownNow();
		}
		handler.removeMessages(100);
		super.onDetachedFromWindow();
	}

	public void setSize(int width, int height) {
		this.sizeWidth = width;
		this.sizeHeight = height;
	}

	/**
	 * Needs a non-empty list, because get on an empty list throws IndexOutOfBoundsException. The
	 * list handed to the adapter at construction is refilled in place, and then the adapter is
	 * notified.
	 */
	public void setImage(List<String> imageUrlList) {
		imgUrlList.clear();
		imgUrlList.add(imageUrlList.get(imageUrlList.size() - 1));
		imgUrlList.addAll(imageUrlList);
		imgUrlList.add(imageUrlList.get(0));
		adapter.notifyDataSetChanged();
	}

	public void setOnClickPagePlayListener(PagePlayClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public void setScaleType(ImageView.ScaleType scaleType) {
		this.scaleType = scaleType;
	}

	private Runnable autoPlayTask = new Runnable() {
		@Override
		public void run() {
			// This loop runs until the thread is interrupted. It posts one tick every 5000 ms from the scheduler's single
			// thread.
			while (true) {
				try {
					handler.sendEmptyMessage(100);
					// sleep time
					Thread.sleep(5000);
				} catch (InterruptedException e) {
					e.printStackTrace();
					return;
				}
			}
		}
	};
}
