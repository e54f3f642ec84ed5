/*
 * Lists the user's rebate orders page by page. A header link opens the income and expense detail,
 * and a row opens the usage rules in H5Activity. Orders come from RequestManager.getOrders into
 * one list that OrderListAdapter shares, and the adapter also holds the page number, a loading
 * flag and a refresh flag. initPage clears the refresh flag and loads the first page. onStart
 * reloads from page 0 whenever the refresh flag is set, and the next successful reply then clears
 * the list before adding the new items.
 */
package com.dormerio.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import com.base.bean.ActivityParamBean;
import com.dormerio.R;
import com.dormerio.a.OrderListAdapter;
import com.dormerio.common.UrlConfig;
import com.dormerio.d.RequestManager;
import com.dormerio.d.ResponseCallback;
import com.base.util.JsonUtil;
import com.base.util.LogUtil;
import com.base.util.ToastUtil;
import com.dormerio.entity.OrderDetails;
import com.dormerio.entity.OrderDetails.OrderDetail;
import com.dormerio.h5.H5Activity;
import com.dormerio.widget.pullrefreshlistview.PullRefreshGotoTopListView;
import com.dormerio.widget.pullrefreshlistview.PullRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单返利界面
 */
public class OrderRebateActivity extends BaseActivity {

	private LinearLayout ruleLayout;// 使用规则布局

	PullRefreshGotoTopListView orderList;

	OrderListAdapter adapter;
	List<OrderDetail> orders;

	@Override
	protected boolean isTitleBarEnabled() {
		return true;
	}

	@Override
	protected boolean isBackEnabled() {
		return true;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_order_rebate;
	}

	private void initRightView() {
		// The inflated view is passed to addRightView, and its row is found inside that view, not
		// in the activity layout.
		View rightView = View.inflate(this, R.layout.item_view_in_ex_detail,
				null);
		addRightView(rightView);
		// 点击事件
		LinearLayout inExDetailsl = (LinearLayout) rightView
				.findViewById(R.id.ljfb_inex_detail_ll);
		inExDetailsl.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(OrderRebateActivity.this,
						InExDetailActivity.class);
				startActivity(intent);
			}
		});
	}

	private void initRuleButton() {
		ruleLayout = (LinearLayout) findViewById(R.id.horebate_rule_ll);
		ruleLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ActivityParamBean param = new ActivityParamBean();
				param.setTitle(getResources().getString(R.string.rule));
				param.setUrl(UrlConfig.getUrl("usenotice"));
				// The page title and URL travel together in one ActivityParamBean under the
				// "activity_param" extra.
				startActivity(new Intent(OrderRebateActivity.this, H5Activity.class).putExtra("activity_param", param));
			}
		});
	}

	/**
	 * 初始化列表
	 */
	private void initList() {
		orderList = (PullRefreshGotoTopListView) findViewById(R.id.mes_list);

		orders = new ArrayList<OrderDetail>();

		adapter = new OrderListAdapter(this, orders);
		orderList.setAdapter(adapter);

		orderList.setPullRefreshHeader(false);
		orderList.setPullRefreshFooter(false);
		orderList.setGotoTopEnabled(true, 4);
		orderList.setAutoLoadMore(true, 10);

		orderList.setGotoTopListviewListener(new PullRefreshListener() {

			@Override
			public void onRefresh() {

			}

			@Override
			public void onLoadMore() {
				if (!adapter.isLoading()) {
					adapter.setLoading(true);
					loadOrders();
				}
			}
		});
	}

	/**
	 * 从服务器加载订单
	 */
	final void loadOrders() {
		RequestManager.getInstance().getOrders(this, adapter.getPage(),
				new ResponseCallback() {

					@Override
					public void onLoadSuccess(int statusCode, String result) {
						LogUtil.debug(tag, "loadData onLoadSuccess:"
								+ result);
						showLoading(false);
						orderList.setPullRefreshFooter(true);
						adapter.setLoading(false);

						if (result == null) {
							ToastUtil.showResText(R.string.load_server_fail);
							LogUtil.debug(tag, "content == null");
						} else {
							OrderDetails details = JsonUtil.fromJson(
									OrderDetails.class, result);

							if (details == null) {
								ToastUtil.showResText(R.string.load_server_fail);
								LogUtil.debug(tag, "testDetails == null");
							} else {
								switch (details.getError_code()) {
								case 0:
									List<OrderDetail> detailList = details
											.getDetail();

									if (detailList != null) {
										// The refresh flag is checked only when a detail list
										// arrives. An error reply or a reply without a detail list
										// keeps the old orders and leaves the flag set.
										if (adapter.isRefresh()) {
											adapter.setRefresh(false);
											orders.clear();
										}
										for (int i = 0; i < detailList.size(); i++) {
											OrderDetail detail = detailList
													.get(i);
											if (detail != null) {
												orders.add(detail);
											}
										}

										// Ten is taken as the page size. A full page of 10 moves
										// to the next page, while 3 items end the list.
										if (detailList.size() < 10) {
											orderList.setNoMoreData();
										} else {
											adapter.setPage(adapter.getPage() + 1);
										}
									}

									adapter.notifyDataSetChanged();
									break;
								default:
									ToastUtil.showToast(details.getError_message());
									break;
								}
							}
						}
					}

					@Override
					public void onLoadFail(Throwable arg0, String result) {
						LogUtil.debug(tag, "loadData onLoadFail:"
								+ result);
						showLoading(false);
						// Clearing the loading flag on failure lets the next load-more try the
						// same page again, since the page advances only after a full reply.
						adapter.setLoading(false);
						
						ToastUtil.showResText(R.string.load_net_fail);
					}
				});
	}
	
	
	@Override
	protected void initPage() {
		setTitleText(R.string.order_rebate_title);

		initRightView();
		initRuleButton();

		initList();
		// Clearing the flag here keeps onStart from starting a second request for page 0. onStart
		// reloads only after something sets the flag again.
		adapter.setRefresh(false);
		showLoading(true);
		loadOrders();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		if(adapter.isRefresh()) {
			showLoading(true);
			// Page 0 is requested again. The old items stay on screen until the reply arrives and
			// loadOrders clears them.
			adapter.setPage(0);
			loadOrders();
		}
	}
}
