/*
 * Shows the user's jifenbao balance in the title bar and three pages of records in a ViewPager,
 * one page per tab. Each page is a PullRefreshListView whose tag is its own InExListAdapter. That
 * adapter carries the record type, page number, loading and refresh flags, and item list that
 * loadData reads and updates. Checking a tab sets the matching page's type and moves the pager,
 * while selecting a page checks the matching tab and loads the page if it is still empty.
 */
package com.dormerio.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.base.util.JsonUtil;
import com.base.util.LogUtil;
import com.base.util.ToastUtil;
import com.dormerio.R;
import com.dormerio.adapter.InExListAdapter;
import com.dormerio.adapter.InExPagerAdapter;
import com.dormerio.common.helper.UserPrefs;
import com.dormerio.d.ActionGuard;
import com.dormerio.d.LoginCallback;
import com.dormerio.d.RequestManager;
import com.dormerio.d.ResponseCallback;
import com.dormerio.entity.InExDetails;
import com.dormerio.widget.JifenbaoView;
import com.dormerio.widget.pullrefreshlistview.LoadMoreListener;
import com.dormerio.widget.pullrefreshlistview.PullRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class InExDetailActivity extends BaseActivity {
	RadioButton tabFirst;
	RadioButton tabSecond;
	RadioButton tabThird;
	JifenbaoView jifenbaoView;

	ViewPager viewPager;
	private InExPagerAdapter pagerAdapter;
	List<View> pages;

	/**
	 * Position of the previously selected page. It starts at 0, so reselecting the first page,
	 * which initTabs already loads, does not trigger a second load.
	 */
	int lastPosition = 0;

	private RadioGroup tabGroup;

	@Override
	protected int getLayoutId() {
		return R.layout.in_ex_detail_activity;
	}

	@Override
	protected void initContent() {
		setTitleRes(R.string.jifenbao_detail);
        initHeader();
        // initPages must run before initTabs, because initTabs reads the first page from the pages
        // list to start its load.
        initPages();
		initTabs();

		// The balance is written from UserPrefs only on success; on failure the header keeps
		// whatever it showed.
		ActionGuard.getInstance().refreshUserInfo(InExDetailActivity.this, new LoginCallback() {

			@Override
			public void onLoginSuccess() {
				jifenbaoView.setSimpleJifenbao(UserPrefs.getInstance().getJifenbao() + "");
			}

			@Override
			public void onLoginFailure() {

			}
		});
	}

	@Override
	protected boolean hasBackButton() {
		return true;
	}

	@Override
	protected boolean hasTitleBar() {
		return true;
	}

	private void loadData(final PullRefreshListView view) {
		final InExListAdapter tag = (InExListAdapter) view.getTag();
		// Set before the request, so onLoadMore for this page skips while a load is running.
		tag.setLoading(true);
		 RequestManager.getInstance().loadInExDetails(this, tag.getType(), tag.getPage(), new ResponseCallback() {
			@Override
			public void onLoadSuccess(int statusCode, String content) {
				LogUtil.debug(logTag, "loadData onLoadSuccess:" + content);
				view.stopRefresh();
				view.stopLoadMore();
				// Enabled on every successful response, so the footer appears once the first page
				// has come back.
				view.setPullRefreshFooter(true);
				showLoading(false);
				tag.setLoading(false);

				if (content == null) {
					ToastUtil.showResText(R.string.no_data);
					LogUtil.debug(logTag, "content == null");
				} else {
					InExDetails testDetais = JsonUtil.fromJson(InExDetails.class, content);
					if (testDetais == null) {
						ToastUtil.showResText(R.string.no_data);
						LogUtil.debug(logTag, "testDetails == null");
					} else {
						int errorCode = testDetais.getError_code();
						List<InExDetails.InExDetail> items = tag.getItems();
						switch (errorCode) {
							case 0:
								List<InExDetails.InExDetail> tmpList = testDetais.getData();
								if (tmpList != null) {
									// The new records replace the list only when the adapter's
									// refresh flag is set; otherwise they are appended after
									// earlier pages.
									if (tag.isRefresh()){
										items.clear();
									}

									for (int i = 0; i < tmpList.size(); i++) {
										items.add(tmpList.get(i));
									}
									LogUtil.debug(logTag, "tmpList size:" + tmpList.size());
									// Ten records make a full page: 10 records advance the page,
									// for example from 1 to 2, while 4 records mark the end and
									// keep the page.
									if (tmpList.size() < 10) {
										view.setNoMoreData();
									} else {
										tag.setPage((tag.getPage() + 1));
									}

									tag.notifyDataSetChanged();
								} else {
									LogUtil.debug(logTag, "tmpList == null");
                                    // A missing data list is treated as the end of the records.
                                    view.setNoMoreData();
								}
								break;

							default:
                                ToastUtil.showToast(testDetais.getError_message());
								break;
						}
					}
				}
			}

			@Override
			public void onLoadFail(Throwable error, String content) {
				LogUtil.debug(logTag, "loadData onLoadFail:" + content);
				view.stopRefresh();
				view.stopLoadMore();
				showLoading(false);
				tag.setLoading(false);

				// On failure the page number is unchanged, so the next load-more asks for the same
				// page again.
				ToastUtil.showResText(R.string.bad_network);
			}
		});
	}

    private void initHeader() {
        View view = View.inflate(this, R.layout.in_ex_detail_header, null);
        addRightView(view);

        jifenbaoView = (JifenbaoView) view.findViewById(R.id.jifenbao_view);
    }

	private void initTabs() {
		tabGroup = (RadioGroup) findViewById(R.id.jf_tabs);
		tabFirst = (RadioButton) findViewById(R.id.tab_first);
		tabSecond = (RadioButton) findViewById(R.id.tab_second);
		tabThird = (RadioButton) findViewById(R.id.tab_third);

		tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Stays 0 when the checked id matches none of the three tabs.
				int position = 0;
				switch (checkedId) {
					// The checked tab is drawn at size 14 and the others at 12.
					case R.id.tab_first:
						tabFirst.setTextSize(14);
						tabSecond.setTextSize(12);
						tabThird.setTextSize(12);
						position = 0;
						break;
					case R.id.tab_second:
						tabFirst.setTextSize(12);
						tabSecond.setTextSize(14);
						tabThird.setTextSize(12);
						position = 1;
						break;

					case R.id.tab_third:
						tabFirst.setTextSize(12);
						tabSecond.setTextSize(12);
						tabThird.setTextSize(14);
						position = 2;
						break;
				}

				LogUtil.debug(logTag, "position:" + position + ",lastPosition:" + lastPosition);

				PullRefreshListView view = (PullRefreshListView) pages.get(position).findViewById(R.id.detail_list);
				InExListAdapter tag = (InExListAdapter) view.getTag();
				// The type is set before setCurrentItem, so a load started by the page change asks
				// for that tab's records: jifenbaoget for the first, jifenbaocash for the second,
				// jifenbaotreasure for the third.
				switch (position) {
					case 0:
						tag.setType("jifenbaoget");
						break;
					case 1:
						tag.setType("jifenbaocash");
						break;
					case 2:
						tag.setType("jifenbaotreasure");
						break;

					default:
						break;
				}

				viewPager.setCurrentItem(position);
			}
		});
		tabFirst.setSelected(true);

		// 默认加载第一个标签页的数据
		PullRefreshListView view = (PullRefreshListView) pages.get(0).findViewById(R.id.detail_list);
		InExListAdapter tag = (InExListAdapter) view.getTag();
		// The first page is loaded here because onPageSelected only loads when the position
		// differs from lastPosition, which starts at 0.
		if (tag.getItems().size() < 1) {
			showLoading(true);
			loadData(view);
		}
	}

	private void initPages() {

		viewPager = (ViewPager) findViewById(R.id.jf_pager);
        viewPager.setOffscreenPageLimit(1);
		pages = new ArrayList<>();
		pagerAdapter = new InExPagerAdapter(pages);
		viewPager.setAdapter(pagerAdapter);

		// Builds one page per tab, three in all; the index in pages matches the tab order used by
		// both listeners.
		for (int i = 0; i < 3; i++) {
			List<InExDetails.InExDetail> items = new ArrayList<InExDetails.InExDetail>();
			View view = View.inflate(this, R.layout.jf_detail_page, null);
			final PullRefreshListView listView = (PullRefreshListView) view.findViewById(R.id.detail_list);
            listView.setPullRefreshFooter(false);
			listView.setIXListviewListener(new LoadMoreListener() {

				@Override
				public void onRefresh() {

				}

				@Override
				public void onLoadMore() {
					InExListAdapter tag = (InExListAdapter) listView.getTag();
					if (!tag.isLoading()) {
						loadData(listView);
					}
				}
			});

			InExListAdapter pageAdapter = new InExListAdapter(this, items);
			pages.add(view);
			listView.setAdapter(pageAdapter);
			// The adapter is stored as the list's tag, which is how loadData and both listeners
			// find a page's state from its view.
			listView.setTag(pageAdapter);
            listView.setDividerHeight(0);
			pageAdapter.notifyDataSetChanged();
			pagerAdapter.notifyDataSetChanged();
		}

		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				LogUtil.debug(logTag, "arg0:" + position);
				// 同步标签的选中状态
				if (position == 0) {
					// setChecked fires the tab group's listener, which sets the page type before
					// the load check below, so a swipe loads with the matching type.
					tabFirst.setChecked(true);
				} else if (position == 1) {
					tabSecond.setChecked(true);
				} else if (position == 2) {
					tabThird.setChecked(true);
				}

				PullRefreshListView view = (PullRefreshListView) pages.get(position).findViewById(R.id.detail_list);
				// A page is loaded only on a real change of page and only while it has no records,
				// so returning to a filled page keeps its data.
				if (lastPosition != position) {
					InExListAdapter tag = (InExListAdapter) view.getTag();
					List<InExDetails.InExDetail> items = tag.getItems();
					LogUtil.debug(logTag, "size:" + items.size());
					if (items.size() < 1) {
						showLoading(true);
						loadData(view);
					}
				}

				lastPosition = position;
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}
		});
	}
}
