/*
 * Shows a paged list of commodities fetched for the title passed in the launch intent, with a
 * filter panel that narrows the query by a price range and a sort type. The confirm button and the
 * Enter key in either price field check the range and then call reload, which clears the list,
 * resets to page 1 and calls loadData. Scrolling near the end calls loadData for the next page.
 * Every request sends the current title, minPrice, maxPrice, sortType and adapter page, and
 * responses to requests sent before the latest reload are dropped.
 */
package com.dormerio.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormerio.R;
import com.dormerio.adapter.CommodityAdapter2;
import com.dormerio.d.RequestManager;
import com.dormerio.d.ResponseCallback;
import com.base.util.JsonUtil;
import com.base.util.KeyboardUtil;
import com.base.util.LogUtil;
import com.dormerio.common.helper.UmengHelper;
import com.base.util.ToastUtil;
import com.dormerio.entity.CommodityDetails;
import com.dormerio.widget.pullrefreshlistview.PullRefreshGotoTopListView;
import com.dormerio.widget.pullrefreshlistview.PullRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class HighRebateActivity extends BaseActivity {
	PullRefreshGotoTopListView listView;
	CommodityAdapter2 adapter;
	private List<CommodityDetails.CommodityDetail> items;
	private TextView toggleButton;
	private View filterMask;
	LinearLayout filterPanel;
	EditText minPriceInput;
	EditText maxPriceInput;
	TextView leftTab;
	TextView rightTab;
	private TextView confirmButton;

	String title;
	/**
	 * minPrice and maxPrice stay null until the user first confirms the filter. After that they
	 * hold the trimmed field text, possibly empty, which every later request sends as it is.
	 */
	String minPrice;
	String maxPrice;
	/**
	 * Stays 0 until a tab is tapped; the left tab sets 2 and the right tab sets 1, and the value
	 * only reaches the server on the next reload or page load.
	 */
	int sortType;
	/**
	 * Incremented by each reload; loadData copies it into its callback, so a response that arrives
	 * after a newer reload sees a different value and is ignored.
	 */
	private int requestSeq;

	/**
	 * The title is stored under the TITLE extra and read back in initContent as the search term.
	 * An empty title still lets the first list load run, but it blocks every filter search.
	 */
	public static void start(Context context, String title) {
		Intent intent = new Intent(context, HighRebateActivity.class);
		intent.putExtra("TITLE", title);
		context.startActivity(intent);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.high_rebate_activity;
	}

	@Override
	protected void initContent() {
        // The title must be read before initList, because initList starts the first request, which
        // sends this field.
        title = getIntent().getStringExtra("TITLE");
        setTitleText(title);

        initFilterViews();
		initList();
	}

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    private void reload(String title) {

		KeyboardUtil.hideSoftInput(maxPriceInput);
		// Bumping the sequence before clearing means a response still in flight for the old filter
		// is discarded instead of being appended to the emptied list.
		requestSeq++;
		items.clear();
		showLoading(true);
		// The first page after a filter change is page 1; loadData then advances the page only
		// when a full page comes back.
		adapter.setPage(1);
		loadData();
		filterPanel.setVisibility(View.GONE);
	}

	private void initFilterViews() {
		// The toggle button lives in the title bar, so it is inflated separately and added through
		// addRightView, while the panel itself is looked up in the activity layout.
		View view = View.inflate(this, R.layout.toggle_filter_panel_button, null);
		addRightView(view);

		toggleButton = (TextView) view.findViewById(R.id.toggle_filter);
		toggleButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				UmengHelper.getInstance().onEvent("filter");
				if (filterPanel.getVisibility() == View.VISIBLE) {
					filterPanel.setVisibility(View.GONE);
				} else {
					filterPanel.setVisibility(View.VISIBLE);
				}
			}
		});


		filterPanel = (LinearLayout) findViewById(R.id.filter_panel);
		// 拦截面板上的点击，避免触发遮罩关闭
		filterPanel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

			}
		});

		// Tapping the mask outside the panel closes it without applying anything; the typed values
		// are only read on confirm or Enter.
		filterMask = findViewById(R.id.filter_panel_mask);
		filterMask.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				filterPanel.setVisibility(View.GONE);
			}
		});

		minPriceInput = (EditText) findViewById(R.id.min_price_edit);
		maxPriceInput = (EditText) findViewById(R.id.max_price_edit);

		leftTab = (TextView) findViewById(R.id.left_tab);
		rightTab = (TextView) findViewById(R.id.right_tab);
		confirmButton = (TextView) findViewById(R.id.confirm_button);


		// The two tabs act as a toggle pair. Each swaps the text colors and backgrounds so the
		// tapped one shows the current shape, and only records the sort type without reloading.
		leftTab.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				leftTab.setTextColor(getResources().getColor(R.color.TextColorWhite));
				rightTab.setTextColor(getResources().getColor(R.color.TextColorGrey));
				leftTab.setBackgroundResource(R.drawable.left_tab_current_shape);
				rightTab.setBackgroundResource(R.drawable.right_tab_bg_shape);

               sortType = 2;
			}
		});

		rightTab.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				leftTab.setTextColor(getResources().getColor(R.color.TextColorGrey));
				rightTab.setTextColor(getResources().getColor(R.color.TextColorWhite));
				leftTab.setBackgroundResource(R.drawable.right_tab_bg_shape);
				rightTab.setBackgroundResource(R.drawable.left_tab_current_shape);

               sortType = 1;
			}
		});

		confirmButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				UmengHelper.getInstance().onEvent("filter_search");
				// The text is stored into the fields before parsing, so on a rejected range the
				// fields already hold the new values and a later page load sends them.
				try {
					minPrice = minPriceInput.getText().toString().trim();
					maxPrice = maxPriceInput.getText().toString().trim();

					// Only a pair of non-empty values is compared; with one or both empty, the
					// panel closes and the search goes ahead. Example: min 50 and max 20 shows the
					// error and returns without reloading, while min 20 and max 50 closes the
					// panel.
					if (!TextUtils.isEmpty(minPrice) && !TextUtils.isEmpty(maxPrice)) {
						// Text that is not a whole int makes Integer.valueOf throw. The catch
						// swallows it, the panel is left as it is here, and the search continues
						// with the raw text, after which reload closes the panel.
						int minPriceValue = Integer.valueOf(minPrice);
						int maxPriceValue = Integer.valueOf(maxPrice);
						if (minPriceValue > maxPriceValue) {
							ToastUtil.showResText(R.string.min_price_error);
							return;
						} else {
							filterPanel.setVisibility(View.GONE);
						}
					} else {
						filterPanel.setVisibility(View.GONE);
					}
				} catch (Exception e) {
				}


                if (TextUtils.isEmpty(title)) {
                    ToastUtil.showToast("请输入搜索宝贝");
                    return;
                }

				reload(title);
			}
		});



		// Enter in either price field repeats the confirm button's checks and reload. It returns
		// true to consume the key after a search, and false to let the key through when the range
		// is rejected or no title is set.
		minPriceInput.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View view, int keyCode, KeyEvent event) {
				// Only the key-down of Enter triggers, so the matching key-up does not start a
				// second search.
				if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
					try {
						minPrice = minPriceInput.getText().toString().trim();
						maxPrice = maxPriceInput.getText().toString().trim();

						if (!TextUtils.isEmpty(minPrice) && !TextUtils.isEmpty(maxPrice)) {
							int minPriceValue = Integer.valueOf(minPrice);
							int maxPriceValue = Integer.valueOf(maxPrice);
							if (minPriceValue > maxPriceValue) {
								ToastUtil.showResText(R.string.min_price_error);
								return false;
							} else {
								filterPanel.setVisibility(View.GONE);
								minPrice = minPriceInput.getText().toString().trim();
								maxPrice = maxPriceInput.getText().toString().trim();
							}
						} else {
							filterPanel.setVisibility(View.GONE);
						}
					} catch (Exception e) {
					}
                    if (TextUtils.isEmpty(title)) {
                        ToastUtil.showToast("请输入搜索宝贝");
                        return false;
                    }


					reload(title);

					return true;
				}

				return false;
			}
		});


		// Same handling as the min field, so Enter behaves the same whichever price box has focus.
		maxPriceInput.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View view, int keyCode, KeyEvent event) {
				if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
					try {
						minPrice = minPriceInput.getText().toString().trim();
						maxPrice = maxPriceInput.getText().toString().trim();

						if (!TextUtils.isEmpty(minPrice) && !TextUtils.isEmpty(maxPrice)) {
							int minPriceValue = Integer.valueOf(minPrice);
							int maxPriceValue = Integer.valueOf(maxPrice);
							if (minPriceValue > maxPriceValue) {
								ToastUtil.showResText(R.string.min_price_error);
								return false;
							} else {
								filterPanel.setVisibility(View.GONE);
								minPrice = minPriceInput.getText().toString().trim();
								maxPrice = maxPriceInput.getText().toString().trim();
							}
						} else {
							filterPanel.setVisibility(View.GONE);
						}
					} catch (Exception e) {
					}

                    if (TextUtils.isEmpty(title)) {
                        ToastUtil.showToast("请输入搜索宝贝");
                        return false;
                    }

                    reload(title);

					return true;
				}

				return false;
			}
		});
	}

	private void initList() {
		listView = (PullRefreshGotoTopListView) findViewById(R.id.comments_listview);


		// The adapter is handed this same list, which reload clears directly.
		items = new ArrayList<CommodityDetails.CommodityDetail>();
		adapter = new CommodityAdapter2(this, items);
		listView.setAdapter(adapter);

		// Both pull parts start off; the footer is switched on only after a page loads
		// successfully, so the load-more footer does not show before any data exists.
		listView.setPullRefreshHeader(false);
		listView.setPullRefreshFooter(false);

		listView.setGotoTopEnabled(true, 4);

        listView.setAutoLoadMore(true, 20);

		listView.setGotoTopListviewListener(new PullRefreshListener() {

			@Override
			public void onRefresh() {
			}

			@Override
			public void onLoadMore() {

				// The adapter's loading flag keeps repeated load-more callbacks from sending
				// overlapping requests. setRefresh(false) makes the response append rather than
				// replace.
				if (!adapter.isLoading()) {
					adapter.setRefresh(false);
					adapter.setLoading(true);
					loadData();
				}
			}
		});

		// First load for the title from the intent, with null price bounds and sort type 0.
		showLoading(true);
		adapter.setPage(1);
		loadData();
	}

	final void loadData() {
		// Captured at send time and compared in both callbacks.
		final int seq = requestSeq;
		RequestManager.getInstance().loadHighRebateList(this,title, minPrice, maxPrice, sortType, adapter.getPage(),new ResponseCallback() {
			@Override
			public void onLoadSuccess(int statusCode, String content) {
				LogUtil.debug(logTag, "loadTaoBaoKeData onLoadSuccess:" + content);
				// A stale response returns here, before any change to the list view, the spinner
				// or the adapter.
				if (seq != requestSeq) {
					return;
				}
				listView.stopRefresh();
				listView.stopLoadMore();

				showLoading(false);
				adapter.setLoading(false);

				if (content == null) {
					ToastUtil.showResText(R.string.no_data);
					LogUtil.debug(logTag, "content == null");
				} else {
					CommodityDetails testDetails = JsonUtil.fromJson(CommodityDetails.class, content);
					if (testDetails == null) {
						ToastUtil.showResText(R.string.no_data);
						LogUtil.debug(logTag, "testDetails == null");
					} else {
						int errorCode = testDetails.getError_code();
						switch (errorCode) {
							case 0:
								List<CommodityDetails.CommodityDetail> testDetail = testDetails.getList();
								if (testDetail == null) {
									ToastUtil.showResText(R.string.no_data);
									LogUtil.debug(logTag, "testDetail == null");
								} else {
									// A page of 20 counts as full: 20 items advance the page from
									// 1 to 2 for the next load, while 7 items mark the end and
									// keep the page.
									if (testDetail.size() < 20) {
										listView.setNoMoreData();
									} else {
										adapter.setPage(adapter.getPage() + 1);
									}

									listView.setPullRefreshFooter(true);

									List<CommodityDetails.CommodityDetail> items = adapter.getItems();
									// When refresh is set, the new page replaces the list; after a
									// load-more the flag is false, so results are appended.
									if (adapter.isRefresh()) {
										items.clear();
									}
									items.addAll(testDetail);
									adapter.notifyDataSetChanged();
								}
								break;

							// Code 1 shows the over-limit message and stops further paging; any
							// other nonzero code shows the server's own message and leaves paging
							// on.
							case 1:
								ToastUtil.showToast(getResources().getString(R.string.request_over_limit));
								listView.setNoMoreData();
								break;

							default:

                                ToastUtil.showToast(testDetails.getError_message());

								break;
						}
					}
				}
			}

			@Override
			public void onLoadFail(Throwable error, String content) {
				LogUtil.debug(logTag, "loadTaoBaoKeData onLoadFail:" + content);
				if (seq != requestSeq) {
					return;
				}
				listView.stopRefresh();
				listView.stopLoadMore();

				showLoading(false);
				adapter.setLoading(false);

				// A failed request keeps the current items and page, so the next load-more asks
				// for the same page again.
				ToastUtil.showResText(R.string.load_data_fail);
			}
		});
	}
}
