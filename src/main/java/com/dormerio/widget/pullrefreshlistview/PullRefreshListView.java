/*
 * Implements pull-to-refresh and pull-to-load-more by resizing a header and a footer as the finger
 * moves. onTouchEvent turns vertical moves into height changes damped by pullRatio, and on release
 * either fires onRefresh or onLoadMore or lets the Scroller animate the view back, with
 * computeScroll applying each frame to the header or footer chosen by currentState. refreshing,
 * loadingMore and footerLocked stop repeated triggers; callers clear them with stopRefresh and
 * stopLoadMore, and setNoMoreData locks the footer until the next refresh. Auto loading on scroll
 * state changes is a separate trigger in onScrollStateChanged.
 */
package com.dormerio.widget.pullrefreshlistview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import com.base.util.LogUtil;
import com.dormerio.R;

/**
 * ListView whose header view grows when pulled down at the top and whose footer view grows when
 * pulled up at the bottom. It is its own scroll listener and forwards scroll events to the user's
 * OnScrollListener.
 */
public class PullRefreshListView extends ListView implements AbsListView.OnScrollListener {
	protected final String TAG = getClass().getSimpleName();
	/**
	 * -1 means no reference point; it is reset on every action other than down or move.
	 */
	private float lastY = -1; // save event y
	/**
	 * A 90 px finger move changes the header height by 50 px (90 / 1.8).
	 */
	private final float pullRatio = 1.8f; // drag resistance
	private final int stateNormal = 0;
	private final int stateReady = 1;
	/**
	 * Selects which view computeScroll animates: stateNormal for the header, stateReady for the
	 * footer; -1 before any reset animates neither.
	 */
	private int currentState = -1;
	/**
	 * Milliseconds, used only for the footer; resetHeader uses the Scroller's default duration.
	 */
	private final int scrollDuration = 400;
	private Scroller scroller; // used for scroll back
	private OnScrollListener scrollListener; // user's scroll listener

	// the interface to trigger refresh and load more.
	private OnTouchListener touchListener;
	/**
	 * Receives both onRefresh and onLoadMore; when it is null, refreshes and loads still set their
	 * flags but no one is notified.
	 */
	LoadMoreListener loadMoreListener;

	// pullRefreshHeader
	private HeaderView headerView;
	/**
	 * The part of headerView whose measured height becomes refreshHeight.
	 */
	RelativeLayout headerContent;
	private boolean headerEnabled=false;
	/**
	 * Filled by the one-shot layout listener in initHeader; it stays 0 until that first layout, so
	 * any positive header height counts as past the threshold before then.
	 */
	int refreshHeight;
	private boolean refreshing=false; // is refreashing.

	private int totalItemCount = 0;
	/**
	 * Footer height in pixels above which a release starts loading more.
	 */
	private int footerTriggerHeight=50;
	// -- footer view
	private FooterView footerView;
	private boolean footerAdded = false;
	private boolean footerEnabled=false;
	private boolean loadingMore = false;
	/**
	 * Set by setNoMoreData; blocks footer pulling, release loading and auto loading until a
	 * refresh clears it.
	 */
	private boolean footerLocked = false;

	// AutoLodings when scroll the view
	private boolean autoLoad = false; // false:disable
	/**
	 * Items from the end of the list within which auto loading starts; replaced by setAutoLoad.
	 */
	private int autoLoadThreshold = 4;

	public PullRefreshListView(Context context) {
		super(context);
		init(context);
	}

	public PullRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public PullRefreshListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * 下拉时更新顶部高度
	 * @param delta
	 */
	private void updateHeaderHeight(float delta) {
		// The height changes even when the header is disabled; only the state update below depends
		// on headerEnabled.
		headerView.setHeaderHeight((int) delta + headerView.getHeaderHeight());
		
		if(headerEnabled)
		{
			LogUtil.verbose(TAG, headerView.getHeaderHeight()+":"+refreshHeight);
			// With refreshHeight 120, a height of 130 sets state 1 and a height of 100 sets state
			// 0.
			if (headerEnabled && headerView.getHeaderHeight() > refreshHeight)
				headerView.setState(1);
			else
				headerView.setState(0);
		}
	}

	private void init(Context context) {
		scroller = new Scroller(context, new DecelerateInterpolator());
		// Calls super so that this list receives its own scroll events; a caller using
		// setOnScrollListener would replace this listener and stop both forwarding and auto
		// loading, so callers register through setIXListViewScrollListener.
		super.setOnScrollListener(this);

		initHeader(context);
		initFooter(context);
	}

	/**
	 * 上拉
	 * @param delta
	 */
	private void updateFooterHeight(float delta) {

		LogUtil.verbose(TAG, "mDelta:"+delta+",BottomHeight():"+footerView.getBottomHeight());
		
		// The height is computed before the guard, but nothing changes while the footer is
		// disabled, loading or locked.
		int newBottomHeight = (int) delta + footerView.getBottomHeight();
		if (!footerEnabled||loadingMore || footerLocked)
			return;
		// With footerTriggerHeight 50, a bottom height of 60 sets state 1 and a height of 40 sets
		// state 0.
		if (newBottomHeight > footerTriggerHeight) { // height enough to invoke
														
			footerView.setState(1);
		} else {
			footerView.setState(0);
		}
		footerView.setBottomHeight(newBottomHeight);
	}

	/**
	 * 初始化顶部刷新
	 * @param context
	 */
	private void initHeader(Context context) {
		headerView = new HeaderView(context);
		headerContent = (RelativeLayout) headerView
				.findViewById(R.id.listview_header);
		// headerContent has no height until it is laid out, so refreshHeight is read on the first
		// global layout, and the listener removes itself so that later layouts keep that value.
		ViewTreeObserver vto = headerView.getViewTreeObserver();
		vto.addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
			@SuppressWarnings("deprecation")
			@SuppressLint("NewApi")
			@Override
			public void onGlobalLayout() {
				// removeOnGlobalLayoutListener exists from API 16; older versions only have the
				// deprecated removeGlobalOnLayoutListener.
				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
					headerView.getViewTreeObserver()
							.removeOnGlobalLayoutListener(this);
				} else {
					headerView.getViewTreeObserver()
							.removeGlobalOnLayoutListener(this);
				}
				refreshHeight = headerContent.getHeight();
			}
		});

		
	}

	/**
	 * 底部点击刷新
	 * @param context
	 */
	private void initFooter(Context context) {
		// footer view
		footerView = new FooterView(context);
		// A tap loads only when the footer is enabled, no load is running and the footer is not
		// pulled open; state 2 is the same loading state used by the other load triggers.
		footerView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// load more button clicked
				if(loadingMore||!footerEnabled)
					return;
				// footerView already shown
				if (footerView.getBottomHeight() > 0)
					return;
				footerView.setState(2);
				loadingMore = true;
				if (loadMoreListener != null) {
					loadMoreListener.onLoadMore();
				}
			}

		});
	}

	/**
	 * 重置顶部刷新
	 */
	private void resetHeader() {
		// With refreshHeight 120: while refreshing, a height of 200 scrolls back to 120 and a
		// height of 100 stays; when not refreshing, any height scrolls to 0.
		int height = headerView.getHeaderHeight();
		if (height == 0) // not visible.
			return;
		// refreshing and header isn't shown fully. do nothing.
		if (headerEnabled && refreshing
				&& height <= refreshHeight)
			return;
		int finalHeight = 0;
		// refreshing and header is shown fully: scroll back to the refresh height.
		if (headerEnabled && refreshing
				&& height > refreshHeight)
			finalHeight = refreshHeight;
		currentState = stateNormal;
		// The Scroller's y values carry the height, which moves from height to finalHeight.
		scroller.startScroll(0, height, 0, finalHeight - height);
		// invalidate leads to computeScroll, which steps the animation on each frame.
		invalidate();
	}

	/**
	 * 重置上拉
	 */
	private void resetFooter() {
		int bottomMargin = footerView.getBottomHeight();
		if (bottomMargin > 0) {
			// stateReady routes computeScroll to the footer; the footer always scrolls back to 0.
			currentState = stateReady;
			scroller.startScroll(0, bottomMargin, 0, -bottomMargin,
					scrollDuration);
			invalidate();
		}
	}

	/**
	 * 下拉刷新完成
	 */
	public void stopRefresh() {
		// Calls made while not refreshing have no effect, so repeating stopRefresh does nothing.
		if (refreshing) {
			refreshing = false;
			resetHeader();
		}
	}

	/**
	 * 设置滚动时自动加载更多
	 * @param gt_zero
	 *            whether auto loading is enabled
	 * @param autoLoadThreshold
	 *            how many items before the end of the list trigger loading
	 */
	public void setAutoLoad(boolean gt_zero, int autoLoadThreshold) {
		this.autoLoadThreshold = autoLoadThreshold;
		this.autoLoad = gt_zero;
	}

	/**
	 * 上拉加载完成
	 */
	public void stopLoadMore() {
		if (loadingMore) {
			loadingMore = false;
			// A locked footer keeps state 3 from setNoMoreData instead of returning to 0.
			if (!footerLocked)
				footerView.setState(0);
			resetFooter();
		}
	}

	/**
	 * 没有更多数据：禁止上拉，底部显示"没有更多了"
	 */
	public void setNoMoreData() {
		footerLocked = true;
		// Removing the click listener stops tap-to-load; a later refresh installs a new one when
		// loadMoreListener is set.
		footerView.setOnClickListener(null);
		footerView.setState(3);
	}

	@Override
	public void computeScroll() {
		// computeScrollOffset returns false once the animation ends, so the heights stop changing
		// and postInvalidate stops rescheduling.
		if (scroller.computeScrollOffset()) {
			if (currentState == stateNormal)
				headerView.setHeaderHeight(scroller.getCurrY());
			else if (currentState == stateReady)
				footerView.setBottomHeight(scroller.getCurrY());
			postInvalidate();
		}

		super.computeScroll();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {

		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Cached for onTouchEvent, which compares it with getLastVisiblePosition to detect the
		// bottom; the count includes header and footer views.
		this.totalItemCount = totalItemCount;
		LogUtil.verbose(TAG, "mTotalItemCount:" + this.totalItemCount);

		if (scrollListener != null)
			scrollListener
					.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
		// Requiring an unlocked footer and no running load keeps a single scroll from starting two
		// loads.
		if (autoLoad && !footerLocked && !loadingMore) {
			// The check below needs a list longer than one screen; for example, with 30 rows, 10
			// on screen and a threshold of 4, loading starts once the last visible position
			// reaches 27 (27 > 30 - 4).
			LogUtil.verbose(TAG, "view.getCount:" + view.getCount()
					+ ",view.getChildCount:" + view.getChildCount()
					+ ",view.getLastVisiblePosition:"
					+ view.getLastVisiblePosition());

			// 如果要求加载（autoLoad=true），则：
			// 当列表超过一屏且滚动到倒数第autoLoadThreshold个Item以内时，启动加载更多
			if (view.getLastVisiblePosition() > 0
					&& view.getCount() > view.getChildCount()
					&& view.getLastVisiblePosition() > view.getCount()
							- autoLoadThreshold) {
				// set loading view
				footerView.setState(2);
				// loadingMore stays true until stopLoadMore, which blocks further auto, pull and
				// tap loads.
				loadingMore = true;
				if (loadMoreListener != null) {
					loadMoreListener.onLoadMore();
				}
			}
		}
	}

	@SuppressLint("NewApi")
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		LogUtil.verbose(TAG, " ev.getRawY():"+ev.getRawY()+",ev.getY():"+ev.getY()+",getHeight:"+getHeight()+",getY:"+getY()+",getScrollY:"+getScrollY());
		
		// The outside listener sees every event first, but its return value does not affect
		// handling.
		if (touchListener != null)
			touchListener.onTouch(this, ev);
		
		// If no down event set lastY, the first event seen becomes the reference, so the first
		// move gives a delta of 0.
		if (lastY == -1) {
			lastY = ev.getRawY();
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			// A positive deltaY means the finger moved down since the last event.
			final float deltaY = ev.getRawY() - lastY;
			LogUtil.verbose(TAG, "onTouchEvent:"+getLastVisiblePosition());
			lastY = ev.getRawY();
			// When the whole list fits on screen, both branches can match; a downward move or an
			// open header goes to the header, otherwise an upward move goes to the footer.
			if (getFirstVisiblePosition() == 0
					&& (headerView.getHeaderHeight() > 0 || deltaY > 0)) {
				// the first item is showing, header has shown or pull down.
				updateHeaderHeight(deltaY / pullRatio);
			} else if (getLastVisiblePosition() == totalItemCount - 1
					&& (footerView.getBottomHeight() > 0 || deltaY < 0)) {
				// The footer grows when pulled up, so the delta is negated: a 36 px upward move
				// adds 20 px.
				LogUtil.verbose(TAG, "updateFooterViewHeight");
				// last item, already pulled up or want to pull up.
				updateFooterHeight(-deltaY / pullRatio);
			}
			break;
		default:
			// Any other action, such as up or cancel, ends the drag and decides between
			// refreshing, loading more and springing back.
			lastY = -1; // reset
			if (getFirstVisiblePosition() == 0) {
				// invoke refresh
				if (headerEnabled && !refreshing
						&& headerView.getHeaderHeight() > refreshHeight) {
					headerView.setState(2);
					refreshing = true;
					// A refresh clears the no-more-data lock and, when a listener is set, restores
					// the tap-to-load handler removed by setNoMoreData before onRefresh runs.
					footerLocked=false;
					if (loadMoreListener != null) {
						footerView.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// load more button clicked
								if(loadingMore||!footerEnabled)
									return;
								// footerView already shown
								if (footerView.getBottomHeight() > 0)
									return;

								footerView.setState(2);
								loadingMore = true;
								if (loadMoreListener != null) {
									loadMoreListener.onLoadMore();
								}
							}

						});
						loadMoreListener.onRefresh();
					}
				} else if (headerEnabled && refreshing) {
					// Releasing again during a refresh keeps the header in state 2, and
					// resetHeader trims it back to refreshHeight if it was pulled further.
					headerView.setState(2);
				}
				resetHeader();
			} else if (getLastVisiblePosition() == totalItemCount - 1
					&& !footerLocked) {
				// A release with the footer taller than footerTriggerHeight starts a load, and
				// resetFooter then springs the footer back to 0 in every case.
				LogUtil.verbose(TAG, "resetFooterViewHeight");
				LogUtil.verbose(TAG, "bottomheight:"+footerView.getBottomHeight());
				// last item, already pulled up or want to pull up.
				if (footerView.getBottomHeight() > footerTriggerHeight) {
					// invoke load more.
					footerView.setState(2);
					loadingMore = true;
					if (loadMoreListener != null) {
						loadMoreListener.onLoadMore();
					}
				}
				resetFooter();
			}
			break;
		}
		// The event is always passed on to ListView, so normal scrolling continues alongside the
		// pull handling.
		return super.onTouchEvent(ev);
	}

	@Override
    public void setAdapter(ListAdapter adapter) {
        // footerAdded ensures the footer is added only once, before the first adapter, across
        // repeated setAdapter calls.
        if (!footerAdded) {
            footerAdded = true;
            addFooterView(footerView);
        }
        super.setAdapter(adapter);
    }
	
	/**
	 * 设置滚动监听
	 * @param l
	 */
	public void setIXListViewScrollListener(OnScrollListener l) {
		this.scrollListener = l;
	}

	/**
	 * 设置使用TouchEvent事件监听
	 * @param l
	 */
	public void setIXListViewTouchEventListener(OnTouchListener l) {
		this.touchListener = l;
	}

	/**
	 * 设置使用Listview刷新监听
	 * @param l
	 */
	public void setIXListviewListener(LoadMoreListener l) {
		this.loadMoreListener = l;
	}

	/**
	 * 上拉加载更多,默认: false
	 * 
	 * @param enable
	 */
	public void setPullRefreshFooter(boolean enable) {
		// The footer stays added to the list either way; only FooterView's show or hide call
		// changes.
		footerEnabled = enable;
		if (enable)
			footerView.show();
		else
			footerView.hide();
	}
	
	/**
	 * 下拉刷新.默认：false
	 * 
	 * @param enable
	 */
	public void setPullRefreshHeader(boolean enable) {
		// Disabling calls removeHeaderView every time, whether or not the header is currently
		// added.
		boolean wasEnabled = headerEnabled;
		headerEnabled = enable;
		// Only a change from disabled to enabled adds headerView.
		if (enable) {
			if (!wasEnabled)
				addHeaderView(headerView);
		} else
			removeHeaderView(headerView);
	}
	
}
