/*
 * Runs a product search screen. A keyword can be typed, picked from cached top searches, picked
 * from saved history or picked from server hints, and each of these goes through doSearch, which
 * resets four result pages and requests the first one. Each ViewPager page holds a list whose
 * CommodityAdapter is stored as the list's tag and carries that page's sort string, next page
 * number and loading flags; loadCommodities reads these to build and apply each request. An
 * optional price range and the sortType chosen in the filter panel are sent with every commodity
 * request. The counters hintGeneration and requestSeq let callbacks drop responses that a newer
 * hint request or search has superseded, and searchOnTextChange keeps the text set by doSearch
 * from also starting a hint request.
 */
package com.dormerio.activity;

import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dormerio.R;
import com.dormerio.adapter.CommodityAdapter;
import com.dormerio.adapter.HistoryAdapter;
import com.dormerio.adapter.PageAdapter;
import com.dormerio.adapter.SearchHintAdapter;
import com.dormerio.adapter.SortAdapter;
import com.dormerio.adapter.TopSearchAdapter;
import com.dormerio.common.UrlConfig;
import com.dormerio.net.HttpClient;
import com.dormerio.net.RequestManager;
import com.dormerio.net.ResponseCallback;
import com.dormerio.util.JsonParser;
import com.dormerio.util.KeyboardUtil;
import com.dormerio.util.Logger;
import com.dormerio.util.NetworkUtil;
import com.dormerio.util.PrefsUtil;
import com.dormerio.util.StatisticsUtil;
import com.dormerio.util.ToastUtil;
import com.dormerio.entity.CommodityDetails;
import com.dormerio.entity.CommodityDetails.CommodityDetail;
import com.dormerio.entity.HistoryDetails;
import com.dormerio.entity.HistoryDetails.HistoryDetail;
import com.dormerio.entity.SearchHintDetails;
import com.dormerio.entity.TopSearchDetails;
import com.dormerio.entity.TopSearchDetails.TopSearchDetail;
import com.dormerio.widget.horizontallistview.HorizontalListView;
import com.dormerio.widget.pullrefreshlistview.PullRefreshGotoTopListView;
import com.dormerio.widget.pullrefreshlistview.PullRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {

	private TextView backButton;// 返回按钮

	private TextView tipButton;

	// top search
	LinearLayout topSearchLayout;
	private GridView topSearchGrid;
	private TopSearchAdapter topSearchAdapter;
	List<TopSearchDetail> topSearchList;// top搜索的数据源

	// search history
	private GridView historyGrid;
	HistoryAdapter historyAdapter;
	List<String> historyList;// 历史搜索的数据源
	private TextView clearHistoryButton; // 清除历史记录

	// search
	private TextView searchButton;// 搜索按钮
	EditText searchEdit;// 搜索框
	View clearInputButton; // 清除输入
	private TextView filterButton; // 过滤器按钮
	LinearLayout priceFilterLayout;// 价格过滤的布局
	EditText startPriceEdit; // 过滤的开始价格
	EditText endPriceEdit; // 过滤的结束价格
	TextView leftSortTab;
	TextView rightSortTab;
	/**
	 * Starts at 0 until one of the two filter tabs is tapped; the left tab sets it to 2 and the
	 * right tab to 1, and loadCommodities sends the current value with every request, load-more
	 * requests included.
	 */
	int sortType;

	// hint
	ListView hintListView;// 输入提示的列表
	SearchHintAdapter hintAdapter;
	List<String> hintList;// 输入提示的数据源
	/**
	 * Cleared just before doSearch sets the box text, so the resulting onTextChanged skips
	 * loadHints and sets it back to true; it is only set back there when the new text is
	 * non-empty.
	 */
	boolean searchOnTextChange = true;// 在text change时搜索，点击某联想词不需要在text change时再搜索
	private int hintGeneration;// only the newest hint request may show its result
	private int requestSeq;// only the newest search's results may reach the lists

	// content
	private TextView priceConfirmButton;// 价格过滤的确认按钮
	private List<String> sortNames;// 排序数据源

	LinearLayout sortLayout;
	HorizontalListView sortListView;// 排序
	SortAdapter sortAdapter;

	ViewPager contentPager;// 滑动的内容
	List<View> pageViews;// 滑动的内容数据源
	private PageAdapter pagerAdapter;// 滑动内容适配器

	/**
	 * Set only by doSearch and read by loadCommodities, so page switches and load-more keep using
	 * the last searched keyword even if the box text has been edited since.
	 */
	private String keyword;// 搜索关键字
	/**
	 * Written by the price confirm button and by the Enter handlers of the two price boxes, and
	 * sent as entered, possibly empty; both stay null until one of those handlers runs.
	 */
	String startPrice;// 搜索开始价格
	String endPrice; // 搜索结束价格

	/**
	 * Tapping this mask closes the price panel without starting a search.
	 */
	private View filterMaskView;

	@Override
	protected boolean usesActionBar() {
		return false;
	}

	@Override
	protected boolean usesDrawer() {
		return false;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_search;
	}

	/**
	 * Order matters here: initSortTabs fills sortNames before initViewPager sizes the pager from
	 * it, and initViewPager creates the page views before initListViews attaches an adapter to
	 * each. The text watcher set in initSearchViews uses views found by later init methods, which
	 * works because it only runs when text changes after setup.
	 */
	@Override
	protected void initViews() {
		initTipButton();
		initSearchViews();
		initTopSearch();
		initHistory();
		initHintList();
		initSortTabs();
		initViewPager();
		initListViews();

		backButton = (TextView) findViewById(R.id.button_back);
		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				SearchActivity.this.finish();
			}
		});
	}

	/**
	 * 初始化提示按钮
	 */
	private void initTipButton() {
		tipButton = (TextView) findViewById(R.id.button_tip);
		tipButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});
	}

	/**
	 * 初始化搜索历史列表
	 */
	private void initHistory() {
		historyGrid = (GridView) findViewById(R.id.grid_history);
		historyList = new ArrayList<String>();
		historyAdapter = new HistoryAdapter(this, historyList);
		historyGrid.setAdapter(historyAdapter);

		// A missing or empty stored value, including the empty string written by the clear button,
		// leaves the history grid empty.
		String history = PrefsUtil.getString(this, "search_history_data");
		Logger.log(TAG, "history:" + history);

		if (!TextUtils.isEmpty(history)) {
			HistoryDetails historyDetails = JsonParser.fromJson(
					HistoryDetails.class, history);
			if (historyDetails != null) {
				HistoryDetail historyDetail = historyDetails.getDetail();
				if (historyDetail != null) {
					historyList.addAll(historyDetail.getList());
					historyAdapter.notifyDataSetChanged();
				}
			}
		}

		// 点击搜索历史
		historyGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				StatisticsUtil.onHistoryClick(SearchActivity.this, position);

				Logger.log(TAG, "history title:" + historyList.get(position));
				// Suppresses the hint request that the setText inside doSearch would otherwise
				// start.
				searchOnTextChange = false;
				doSearch(historyList.get(position));
			}
		});

		clearHistoryButton = (TextView) findViewById(R.id.button_clear_history);
		clearHistoryButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				StatisticsUtil.onClearHistory(SearchActivity.this);
				// Cleared in place because historyAdapter holds this same list instance; the empty
				// string stored next is read as no history on the next start.
				historyList.clear();
				historyAdapter.notifyDataSetChanged();
				PrefsUtil.putString(SearchActivity.this,
						"search_history_data", "");
			}
		});
	}

	private void initTopSearch() {
		topSearchLayout = (LinearLayout) findViewById(R.id.layout_topsearch);
		topSearchGrid = (GridView) findViewById(R.id.grid_top_search);
		topSearchList = new ArrayList<TopSearchDetail>();
		topSearchAdapter = new TopSearchAdapter(this, topSearchList);
		topSearchGrid.setAdapter(topSearchAdapter);

		// Only the cached copy is read here, and any exception while reading or parsing it is
		// swallowed, so bad cached data just leaves the top-search grid empty.
		try {
			String topSearch = PrefsUtil
					.getString(this, "topsearch_data");
			Logger.log(TAG, "TopSearchDetails:" + topSearch);

			if (!TextUtils.isEmpty(topSearch)) {
				TopSearchDetails topSearchDetails = JsonParser.fromJson(
						TopSearchDetails.class, topSearch);
				if (topSearchDetails != null) {
					topSearchList.addAll(topSearchDetails.getDetailList());
					topSearchAdapter.notifyDataSetChanged();
				}
			}
		} catch (Exception e) {
		}

		// 点击top search
		topSearchGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				StatisticsUtil.onTopSearchClick(SearchActivity.this, position);
				TopSearchDetail topSearchDetail = topSearchList.get(position);
				Logger.log(TAG, "topsearch title:" + topSearchDetail.getTitle());
				searchOnTextChange = false;
				doSearch(topSearchDetail.getTitle());
			}
		});
	}

	/**
	 * 初始化提示列表
	 */
	private void initHintList() {
		hintListView = (ListView) findViewById(R.id.list_hint);
		hintList = new ArrayList<String>();
		hintAdapter = new SearchHintAdapter(this, hintList);
		hintListView.setAdapter(hintAdapter);

		hintListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				searchOnTextChange = false;
				doSearch(hintList.get(position));
			}
		});
	}

	/**
	 * 初始化搜索框
	 */
	private void initSearchViews() {
		searchEdit = (EditText) findViewById(R.id.edit_search);
		searchEdit.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Acts only on the key-down of Enter and returns true for it, so the EditText does
				// not handle that Enter itself; every other key event returns false and is handled
				// normally.
				if (KeyEvent.KEYCODE_ENTER == keyCode
						&& event.getAction() == KeyEvent.ACTION_DOWN) {
					StatisticsUtil.onSearch(SearchActivity.this);

					if (TextUtils.isEmpty(searchEdit.getText().toString()
							.trim())) {
						ToastUtil.show(R.string.empty_keyword_hint);
					} else {
						searchOnTextChange = false;
						doSearch(searchEdit.getText().toString().trim());
					}

					return true;
				} else {
					return false;
				}
			}
		});
		searchEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Clearing the box returns the screen to its idle state: top searches shown, and
				// the sort bar, hints and clear button hidden. Bumping hintGeneration makes any
				// hint reply still in flight get dropped, so it cannot reopen the hint list over
				// the empty box.
				if (TextUtils.isEmpty(s)) {
					hintGeneration++;
					topSearchLayout.setVisibility(View.VISIBLE);
					sortLayout.setVisibility(View.GONE);
					hintListView.setVisibility(View.GONE);
					clearInputButton.setVisibility(View.GONE);
				} else {
					topSearchLayout.setVisibility(View.GONE);
					sortLayout.setVisibility(View.VISIBLE);
					clearInputButton.setVisibility(View.VISIBLE);

					// Typed text starts a hint request; text written by doSearch arrives with the
					// flag already cleared, so it only sets the flag back for the next edit.
					if (searchOnTextChange) {
						loadHints();
					} else {
						searchOnTextChange = true;
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		clearInputButton = findViewById(R.id.button_clear_input);
		clearInputButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Setting empty text runs the watcher's empty branch, which restores the idle
				// layout.
				searchEdit.setText("");
			}
		});

		searchButton = (TextView) findViewById(R.id.button_search);
		searchButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (TextUtils.isEmpty(searchEdit.getText().toString().trim())) {
					ToastUtil.show(R.string.empty_keyword_hint);
				} else {
					StatisticsUtil.onSearch(SearchActivity.this);
					searchOnTextChange = false;
					doSearch(searchEdit.getText().toString());
				}
			}
		});

		filterButton = (TextView) findViewById(R.id.button_filter);
		filterButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				StatisticsUtil.onFilterToggle(SearchActivity.this);
				// Toggles the price panel; tapping the mask or confirming a valid range closes it
				// again.
				if (priceFilterLayout.getVisibility() == View.VISIBLE) {
					priceFilterLayout.setVisibility(View.GONE);
				} else {
					priceFilterLayout.setVisibility(View.VISIBLE);
				}
			}
		});

		priceFilterLayout = (LinearLayout) findViewById(R.id.layout_filter);
		// The empty listener makes the panel clickable, so taps inside it are consumed by the
		// panel and do not reach views beneath it.
		priceFilterLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});

		filterMaskView = findViewById(R.id.view_filter_mask);
		filterMaskView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				priceFilterLayout.setVisibility(View.GONE);
			}
		});

		startPriceEdit = (EditText) findViewById(R.id.edit_filter_start);

		endPriceEdit = (EditText) findViewById(R.id.edit_filter_end);

		leftSortTab = (TextView) findViewById(R.id.button_close_to);

		rightSortTab = (TextView) findViewById(R.id.button_away_from);

		priceConfirmButton = (TextView) findViewById(R.id.button_price_confirm);
		// Choosing a tab recolors both tabs and sets sortType but starts no request; the new value
		// takes effect with the next search or page load.
		leftSortTab.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				leftSortTab.setTextColor(getResources().getColor(
						R.color.red900));
				rightSortTab.setTextColor(getResources().getColor(
						R.color.cloud900));

				leftSortTab
						.setBackgroundResource(R.drawable.bg_filter_sort_left);
				rightSortTab
						.setBackgroundResource(R.drawable.bg_filter_sort_right_pressed);

				sortType = 2;
			}
		});
		rightSortTab.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				leftSortTab.setTextColor(getResources()
						.getColor(R.color.cloud900));
				rightSortTab.setTextColor(getResources().getColor(
						R.color.red900));

				leftSortTab
						.setBackgroundResource(R.drawable.bg_filter_sort_right_pressed);
				rightSortTab
						.setBackgroundResource(R.drawable.bg_filter_sort_left);

				sortType = 1;
			}
		});

		/**
		 * 价格对话框确定按钮
		 */
		priceConfirmButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				StatisticsUtil.onPriceConfirm(SearchActivity.this);

				// If either price is empty, the panel closes and the search goes ahead with the
				// empty value. With both filled, say 50 and 20, the start is higher than the end,
				// so a toast is shown and no search runs, yet startPrice and endPrice already hold
				// 50 and 20. A non-numeric entry makes Integer.valueOf throw; the catch swallows
				// it, the panel stays open and the search still runs with the raw strings.
				try {
					startPrice = startPriceEdit.getText().toString().trim();
					endPrice = endPriceEdit.getText().toString().trim();

					if (TextUtils.isEmpty(startPrice)
							|| TextUtils.isEmpty(endPrice)) {
						priceFilterLayout.setVisibility(View.GONE);
					} else {
						if (Integer.valueOf(startPrice) > Integer
								.valueOf(endPrice)) {
							ToastUtil.show(R.string.price_range_invalid);
							return;
						} else {
							priceFilterLayout.setVisibility(View.GONE);
						}
					}
				} catch (Exception e) {
				}

				// A search needs a keyword; price filters alone do not start one.
				if (TextUtils.isEmpty(searchEdit.getText().toString().trim())) {
					ToastUtil.show(R.string.empty_keyword_hint);
				} else {
					searchOnTextChange = false;
					doSearch(searchEdit.getText().toString().trim());
				}
			}
		});

		// Enter in a price box checks the range the same way as the confirm button and then
		// searches. It returns true only when a search was started; an inverted range or an empty
		// keyword returns false, so the key event carries on to normal handling.
		startPriceEdit.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (KeyEvent.KEYCODE_ENTER == keyCode
						&& event.getAction() == KeyEvent.ACTION_DOWN) {
					try {
						startPrice = startPriceEdit.getText().toString().trim();
						endPrice = endPriceEdit.getText().toString().trim();

						Logger.log(TAG, "startPrice:" + startPrice
								+ ",endPrice:" + endPrice);
						ToastUtil.show("startPrice:" + startPrice
								+ ",endPrice:" + endPrice);

						if (TextUtils.isEmpty(startPrice)
								|| TextUtils.isEmpty(endPrice)) {
							priceFilterLayout.setVisibility(View.GONE);
						} else {
							if (Integer.valueOf(startPrice) > Integer
									.valueOf(endPrice)) {
								ToastUtil.show(R.string.price_range_invalid);
								return false;
							} else {
								priceFilterLayout.setVisibility(View.GONE);
								startPrice = startPriceEdit.getText()
										.toString().trim();
								endPrice = endPriceEdit.getText().toString()
										.trim();

							}
						}
					} catch (Exception e) {
					}

					if (TextUtils.isEmpty(searchEdit.getText().toString()
							.trim())) {
						ToastUtil.show(R.string.empty_keyword_hint);
					} else {
						searchOnTextChange = false;
						doSearch(searchEdit.getText().toString().trim());
						return true;
					}

					return false;
				} else {
					return false;
				}
			}
		});

		// Same handling as the start price box, except that it shows no toast of the entered
		// values.
		endPriceEdit.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (KeyEvent.KEYCODE_ENTER == keyCode
						&& event.getAction() == KeyEvent.ACTION_DOWN) {
					try {
						startPrice = startPriceEdit.getText().toString().trim();
						endPrice = endPriceEdit.getText().toString().trim();

						Logger.log(TAG, "startPrice:" + startPrice
								+ ",endPrice:" + endPrice);

						if (TextUtils.isEmpty(startPrice)
								|| TextUtils.isEmpty(endPrice)) {
							priceFilterLayout.setVisibility(View.GONE);
						} else {
							if (Integer.valueOf(startPrice) > Integer
									.valueOf(endPrice)) {
								ToastUtil.show(R.string.price_range_invalid);
								return false;
							} else {
								priceFilterLayout.setVisibility(View.GONE);
								startPrice = startPriceEdit.getText()
										.toString().trim();
								endPrice = endPriceEdit.getText().toString()
										.trim();
							}
						}
					} catch (Exception e) {
					}

					if (TextUtils.isEmpty(searchEdit.getText().toString()
							.trim())) {
						ToastUtil.show(R.string.empty_keyword_hint);
					} else {
						searchOnTextChange = false;
						doSearch(searchEdit.getText().toString().trim());
						return true;
					}

					return false;
				} else {
					return false;
				}
			}
		});
	}

	/**
	 * 初始化ViewPager的内容
	 */
	private void initViewPager() {
		contentPager = (ViewPager) findViewById(R.id.pager_content);
		pageViews = new ArrayList<View>();
		pagerAdapter = new PageAdapter(pageViews);
		contentPager.setAdapter(pagerAdapter);
		// With the four sort names this is 3, so every page stays created and its list keeps its
		// loaded rows while the user swipes between pages.
		contentPager.setOffscreenPageLimit(sortNames.size() - 1);

		// One page per sort name and in the same order, so page index i matches sort tab i and the
		// sort string set for index i in initListViews.
		for (int i = 0; i < sortNames.size(); i++) {
			View pagerView = View.inflate(this, R.layout.page_content, null);
			PullRefreshGotoTopListView pagerList = (PullRefreshGotoTopListView) pagerView
					.findViewById(R.id.list_page_content);
			pageViews.add(pagerView);
		}
		pagerAdapter.notifyDataSetChanged();

		contentPager
				.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

					@Override
					public void onPageSelected(final int position) {
						Logger.log(TAG, "position:" + position);
						StatisticsUtil.onPageSelected(SearchActivity.this,
								position);

						final View pagerView = pageViews.get(position);
						final PullRefreshGotoTopListView pagerList = (PullRefreshGotoTopListView) pagerView
								.findViewById(R.id.list_page_content);

						CommodityAdapter pageAdapter = (CommodityAdapter) pagerList
								.getTag();
						// A page is fetched on selection only when its adapter has no rows,
						// meaning it has not loaded since the last resetPageViews; a page that
						// already holds results is just shown.
						if (pageAdapter != null) {
							List commodityList = pageAdapter.getList();
							if (commodityList != null
									&& commodityList.size() == 0) {
								Logger.log(TAG,
										"size:" + pageAdapter.getList().size());
								setLoading(true);
								loadCommodities(pagerList);
							}
						}

						// Keeps the sort tab highlight in step whether the page changed by swiping
						// or by tapping a tab.
						sortAdapter.setSelected(position);
					}

					@Override
					public void onPageScrolled(int arg0, float arg1, int arg2) {

					}

					@Override
					public void onPageScrollStateChanged(int arg0) {

					}
				});
	}

	/**
	 * 初始化排序列
	 */
	private void initSortTabs() {
		sortLayout = (LinearLayout) findViewById(R.id.layout_sort);
		sortListView = (HorizontalListView) findViewById(R.id.list_sort);
		sortNames = new ArrayList<String>();
		sortAdapter = new SortAdapter(this, sortNames);
		sortListView.setAdapter(sortAdapter);

		// The order of these names fixes the page order and the sort string that each page gets in
		// initListViews.
		sortNames.add("销量");
		sortNames.add("返利");
		sortNames.add("信誉");
		sortNames.add("价格");

		sortAdapter.notifyDataSetChanged();

		sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Checked before switching because selecting a page with no rows starts a network
				// load in onPageSelected.
				if (!NetworkUtil.isNetworkAvailable(SearchActivity.this)) {
					ToastUtil.show(R.string.network_unavailable_hint);
					return;
				}

				contentPager.setCurrentItem(position);
			}

		});
	}

	/**
	 * 初始化ListView列表
	 */
	private void initListViews() {
		Logger.log(TAG, "initListView");
		for (int i = 0; i < pageViews.size(); i++) {
			final View pagerView = pageViews.get(i);
			final PullRefreshGotoTopListView pagerList = (PullRefreshGotoTopListView) pagerView
					.findViewById(R.id.list_page_content);

			// Each adapter holds rows of two commodities plus its own page number, sort string and
			// loading flags; it is stored as the list's tag so listeners and loadCommodities can
			// get it back from the list alone.
			List<CommodityDetail[]> pageContent = new ArrayList<CommodityDetail[]>();
			CommodityAdapter pageAdapter = new CommodityAdapter(this,
					pageContent);
			pageAdapter.setPage(1);
			// Indexes 0 to 3 match the sort names added in initSortTabs; an index above 3 would
			// get no sort string.
			if (i == 0) {
				pageAdapter.setSort("commissionNum_desc");
			} else if (i == 1) {
				pageAdapter.setSort("commissionVolume_desc");
			} else if (i == 2) {
				pageAdapter.setSort("credit_desc");
			} else if (i == 3) {
				pageAdapter.setSort("price_asc");
			}
			pagerList.setTag(pageAdapter);
			pagerList.setAdapter(pageAdapter);
			pagerList.setPullRefreshHeader(false);
			pagerList.setPullRefreshFooter(false);

			pagerList.setLoadMoreEnabled(true, 4);
			pagerList.setScrollLoadEnabled(true, 10);

			pagerList.setGotoTopListviewListener(new PullRefreshListener() {

				@Override
				public void onRefresh() {
				}

				@Override
				public void onLoadMore() {
					Logger.log(TAG, "onLoadMore");
					CommodityAdapter pageAdapter2 = (CommodityAdapter) pagerList
							.getTag();
					// The isLoading flag keeps a second load-more from starting while this list's
					// request is still out; the response callback clears it.
					if (!pageAdapter2.isLoading()) {
						pageAdapter2.setLoading(true);
						pageAdapter2.setRefreshing(true);
						Logger.log(TAG, "page:" + pageAdapter2.getPage());
						loadCommodities(pagerList);
					}
				}
			});
		}
	}

	/**
	 * Runs before each new search: every page loses its rows, restarts at page 1 and hides its
	 * footer. Clearing the rows is what makes onPageSelected reload a page the next time it is
	 * shown.
	 */
	private void resetPageViews() {
		for (int i = 0; i < pageViews.size(); i++) {
			View pageView = pageViews.get(i);
			PullRefreshGotoTopListView pageList = (PullRefreshGotoTopListView) pageView
					.findViewById(R.id.list_page_content);
			pageList.setPullRefreshFooter(false);
			CommodityAdapter pageAdapter = (CommodityAdapter) pageList.getTag();
			pageAdapter.getList().clear();
			pageAdapter.setPage(1);
			pageAdapter.notifyDataSetChanged();
		}

		// Jumping to the first page without animation fires onPageSelected only when another page
		// was showing, which is why doSearch reads the current page before calling this.
		contentPager.setCurrentItem(0, false);
	}

	final void doSearch(String title) {
		// Setting the text runs the watcher while searchOnTextChange is already false, so no hint
		// request is made; the cursor is then placed after the last character.
		searchEdit.setText(title);
		searchEdit.setSelection(title.length());
		KeyboardUtil.hide(SearchActivity.this, searchEdit);
		// Bumping both counters drops any hint or commodity reply from an earlier request that is
		// still in flight.
		hintGeneration++;
		requestSeq++;
		this.keyword = title;
		// Example: if the price page at index 3 was showing, resetPageViews moves to page 0 and
		// onPageSelected finds its list empty and loads it, so calling loadCommodities here as
		// well would send the same request twice.
		boolean onFirstPage = contentPager.getCurrentItem() == 0;
		resetPageViews();
		setLoading(true);
		PullRefreshGotoTopListView pagerList = (PullRefreshGotoTopListView) pageViews
				.get(0).findViewById(R.id.list_page_content);
		CommodityAdapter pageAdapter = (CommodityAdapter) pagerList.getTag();
		pageAdapter.setPage(1);
		// Switching back to the first page already loads it through onPageSelected.
		if (onFirstPage) {
			loadCommodities(pagerList);
		}
		// History is saved when the search starts, not when results arrive, so searches that later
		// fail are kept too.
		saveSearchHistory(title);

		topSearchLayout.setVisibility(View.GONE);
		priceFilterLayout.setVisibility(View.GONE);
		hintListView.setVisibility(View.GONE);
	}

	/**
	 * Sends the keyword, the page's sort string, the price range, sortType and the page's next
	 * page number. The requestSeq value at send time is captured so the callbacks can tell whether
	 * a newer doSearch has run: a request sent with seq 3 whose reply arrives after the next
	 * search has made requestSeq 4 is ignored entirely. Load-more requests share the seq of the
	 * search they extend, so their replies are kept.
	 */
	private void loadCommodities(PullRefreshGotoTopListView pagerList) {
		final PullRefreshGotoTopListView pagerList2 = pagerList;
		CommodityAdapter pageAdapter3 = (CommodityAdapter) pagerList2.getTag();
		final int seq = requestSeq;
		RequestManager.getInstance().searchCommodities(this, keyword,
				pageAdapter3.getSort(), startPrice, endPrice, sortType,
				pageAdapter3.getPage(), new ResponseCallback() {

					@Override
					public void onLoadSuccess(int statusCode, String content) {
						Logger.log(TAG, "loadTaoBaoKeData onLoadSuccess:"
								+ content);
						if (seq != requestSeq) {
							return;
						}
						// Both completion calls are made because the same callback serves the
						// first load, page switches and load-more.
						pagerList2.onRefreshComplete();
						pagerList2.onLoadMoreComplete();
						setLoading(false);

						CommodityAdapter pageAdapter2 = (CommodityAdapter) pagerList2
								.getTag();
						pageAdapter2.setRefreshing(false);
						pageAdapter2.setLoading(false);
						if (content == null) {
							ToastUtil.show(R.string.service_error);
							Logger.log(TAG, "content == null");
						} else {
							CommodityDetails testDetails = JsonParser
									.fromJson(CommodityDetails.class, content);
							if (testDetails == null) {
								ToastUtil.show(R.string.service_error);
								Logger.log(TAG, "testDetails == null");
							} else {
								// Error code 0 carries a list, 1 means no matching commodities,
								// and any other code shows the server's message.
								switch (testDetails.getError_code()) {
								case 0: {
									List<CommodityDetail> commodityDetailList = testDetails
											.getList();

									if (commodityDetailList == null) {
										ToastUtil.show(R.string.service_error);
										Logger.log(TAG, "testDetail == null");
									} else {
										// A reply with fewer than 20 items counts as the last page
										// and stops further load-more, while a full 20 moves the
										// page on. For example, page 1 returns 20 so the next
										// request asks for page 2, and a later reply of 13 leaves
										// the page number as it is.
										if (commodityDetailList.size() < 20) {
											pagerList2.setNoMoreData();
										} else {
											pageAdapter2.setPage(pageAdapter2
													.getPage() + 1);
										}

										sortListView.setVisibility(View.VISIBLE);
										pagerList2.setPullRefreshFooter(true);

										List pageContent3 = pageAdapter2
												.getList();

										if (pageAdapter2.isRefreshing()) {
											pageContent3.clear();
										}

										// Each row holds two commodities; 5 items give the rows
										// [0,1], [2,3] and [4, null], so with an odd count the
										// last row's second slot is null.
										for (int i = 0; i < commodityDetailList
												.size(); i += 2) {
											CommodityDetail[] pageItem = new CommodityDetail[2];
											pageItem[0] = commodityDetailList
													.get(i);
											if (commodityDetailList.size() > i + 1) {
												pageItem[1] = commodityDetailList
														.get(i + 1);
											}
											pageContent3.add(pageItem);
										}
										pageAdapter2.notifyDataSetChanged();
									}
								}
									break;
								// No results: the list is left unchanged and load-more stops for
								// this page.
								case 1: {
									ToastUtil.show(getResources().getString(
											R.string.load_nodata_commodity));
									pagerList2.setNoMoreData();
								}
									break;
								default:
									ToastUtil.show(testDetails
											.getError_message());
									break;
								}
							}
						}
					}

					@Override
					public void onLoadFail(Throwable error, String content) {
						Logger.log(TAG, "loadTaoBaoKeData onLoadFail:"
								+ content);
						if (seq != requestSeq) {
							return;
						}
						pagerList2.onRefreshComplete();
						pagerList2.onLoadMoreComplete();
						setLoading(false);
						CommodityAdapter pageAdapter2 = (CommodityAdapter) pagerList2
								.getTag();
						pageAdapter2.setRefreshing(false);
						pageAdapter2.setLoading(false);
						// A failure hides the sort bar; a later load that returns a list shows it
						// again.
						sortListView.setVisibility(View.GONE);
						ToastUtil.show(R.string.network_unavailable_hint);
					}
				});
	}

	/**
	 * Each call takes a new generation number. Example: typing a and then ab sends requests with
	 * generations 1 and 2; if the reply to 1 arrives after the one for 2, 1 no longer equals
	 * hintGeneration and is dropped, so the list shows hints for ab. The query is the trimmed box
	 * text at the moment of the call.
	 */
	final void loadHints() {
		final int generation = ++hintGeneration;
		String url = UrlConfig.getHintUrl(searchEdit.getText().toString()
				.trim());
		HttpClient.getInstance(this).get(url, new ResponseCallback() {

			@Override
			public void onLoadSuccess(int statusCode, String content) {
				Logger.log(TAG, "loadHint onLoadSuccess:" + content);
				if (generation != hintGeneration) {
					return;
				}
				SearchHintDetails hintDetails = JsonParser.fromJson(
						SearchHintDetails.class, content);

				if (hintDetails != null) {
					// Each entry of the result is a list whose first string becomes the hint, so
					// [[shoe, 12], [shirt, 5]] gives shoe and shirt. A missing or empty result
					// leaves the earlier hints and their visibility as they were.
					List<List<String>> hintResult = hintDetails.getResult();
					if (hintResult != null && hintResult.size() >= 1) {
						hintList.clear();
						for (int i = 0; i < hintResult.size(); i++) {
							List<String> hintItem = hintResult.get(i);
							hintList.add(hintItem.get(0));
						}
						hintAdapter.notifyDataSetChanged();
						hintListView.setVisibility(View.VISIBLE);
					}
				}
			}

			@Override
			public void onLoadFail(Throwable error, String content) {
				// Failures are not checked against the generation, so any failing hint request
				// hides the list.
				hintListView.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * 点击搜索按钮时，保存输入的关键字，用户下次搜索查看
	 */
	private void saveSearchHistory(String title) {
		// Rebuilds the history as the new title followed by up to three earlier entries, after
		// removing an earlier copy of the title. Example: from [a, b, c, d], a search for c gives
		// [c, a, b, d] and a search for e gives [e, a, b, c].
		List<String> lastHistoryData = new ArrayList<String>();
		lastHistoryData.addAll(historyList);
		lastHistoryData.remove(title);

		// Updated in place because historyAdapter shows this same list.
		historyList.clear();
		historyList.add(0, title);

		for (int i = 0; i < 3 && i < lastHistoryData.size(); i++) {
			historyList.add(lastHistoryData.get(i));
		}

		historyAdapter.notifyDataSetChanged();

		// Stored in the same wrapper format and under the same key that initHistory parses at
		// startup.
		HistoryDetails historyDetails = new HistoryDetails();
		historyDetails.setError_code(0);
		historyDetails.setError_message("");
		HistoryDetail historyDetail = historyDetails.new HistoryDetail();
		historyDetail.setList(historyList);
		historyDetails.setDetail(historyDetail);
		PrefsUtil.putString(this, "search_history_data",
				JsonParser.toJson(historyDetails));
	}
}
