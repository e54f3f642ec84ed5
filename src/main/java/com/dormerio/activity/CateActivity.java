/*
 * Category product listing with four sort tabs. Each tab is a ViewPager page holding a
 * pull-to-load list, and that list's tag is a CommodityAdapter carrying the page's sort key, next
 * page number, loading and refresh flags, and rows. init builds the filter bar, then the tab
 * labels, then the pages, then the adapters, and that order matters because each step reads what
 * the previous one created. The first page loads at start, other pages load the first time they
 * are selected, and scrolling near the end appends the next page. A search from the filter panel
 * bumps requestSeq, clears every page and reloads the first. Responses tagged with an older
 * requestSeq are dropped.
 */
package com.dormerio.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormerio.R;
import com.dormerio.a.CommodityAdapter;
import com.dormerio.a.PageAdapter;
import com.dormerio.a.SortAdapter;
import com.dormerio.d.RequestManager;
import com.dormerio.d.ResponseCallback;
import com.base.util.JsonUtil;
import com.base.util.KeyboardUtil;
import com.base.util.LogUtil;
import com.base.util.ScreenUtils;
import com.dormerio.common.helper.UmengHelper;
import com.base.util.ToastUtil;
import com.dormerio.entity.CommodityDetails;
import com.dormerio.widget.horizontallistview.HorizontalListView;
import com.dormerio.widget.pullrefreshlistview.PullRefreshGotoTopListView;
import com.dormerio.widget.pullrefreshlistview.PullRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类
 */
public class CateActivity extends BaseActivity {

    /**
     * Read from the "TITLE" extra. It serves as the screen title and as the category sent with
     * every load, and the filter search refuses to run when it is empty.
     */
    String title;

	/**
	 * 排序
	 */
	HorizontalListView sortList;
	/**
	 * Holds the four tab labels. Its size also sets the number of pager pages and the offscreen
	 * page limit.
	 */
	private List<String> sortNames;
	SortAdapter sortAdapter;

	/**
	 * viewpager
	 */
	ViewPager viewPager;
	/**
	 * One inflated page per sort tab, index-aligned with sortNames and with the sort keys assigned
	 * in initListViews.
	 */
	List<View> pages;
	private PageAdapter pageAdapter;

	private TextView filterToggle;
	private View filterClose;
	LinearLayout filterPanel;
	EditText priceMinEdit;
	EditText priceMaxEdit;
	TextView ascText;
	TextView descText;

    /**
     * Stays 0 until the user taps an order button. The ascending button sets 2 and the descending
     * button sets 1. The value is sent with every load, including load-more.
     */
    int orderType;
    /**
     * Incremented by search. Each loadData call captures the current value, and its callbacks
     * return early when the value has changed since, so answers to a previous query never touch
     * the cleared lists.
     */
    private int requestSeq;
	private TextView searchButton;

	/**
	 * Trimmed text from the price fields, set when a search is triggered. The value stays null
	 * until then and may be empty afterwards. It is sent to the server as text.
	 */
	String priceMin;
	String priceMax;

    /**
     * Only title is put into the intent, under the "TITLE" key that init reads.
     */
    public static void start(Context context, String title, String content) {
        Intent intent = new Intent(context, CateActivity.class);
        intent.putExtra("TITLE", title);
        context.startActivity(intent);
    }

    /**
     * @param view 添加数据的视图
     */
    private void loadData(final PullRefreshGotoTopListView view) {
        // The adapter was attached as the list's tag by initListViews, so loadData can only be
        // called after that has run.
        final CommodityAdapter tag = (CommodityAdapter) view.getTag();
        // Example: after two searches requestSeq is 2, and a response to a request started with
        // seq 1 is ignored.
        final int seq = requestSeq;
        RequestManager.getInstance().loadCateCommodities(this, title, tag.getSort(), priceMin, priceMax, orderType, tag.getPage(), new ResponseCallback() {
            @Override
            public void onLoadSuccess(int statusCode, String content) {
                LogUtil.debug(logTag, "loadTaoBaoKeData onLoadSuccess:" + content);
                if (seq != requestSeq) {
                    return;
                }

                // Both animations are stopped and the loading flag is cleared so that onLoadMore
                // can start the next request.
                view.stopLoadMore();
                view.stopRefresh();
                showProgress(false);
                tag.setLoading(false);

                // Empty or null content is treated as a server error, the same as JSON that fails
                // to parse.
                if (TextUtils.isEmpty(content)) {
                    LogUtil.debug(logTag, "content == null");
                    ToastUtil.showResText(R.string.server_error);
                } else {
                    CommodityDetails details = JsonUtil.fromJson(
                            CommodityDetails.class, content);
                    if (details == null) {
                        LogUtil.debug(logTag, "testDetails == null");
                        ToastUtil.showResText(R.string.server_error);
                    } else {
                        switch (details.getError_code()) {
                            case 0: { // 获得的数据
                                List<CommodityDetails.CommodityDetail> list = details.getList();
                                if (list == null) {
                                    ToastUtil.showResText(R.string.server_error);
                                    LogUtil.debug(logTag, "testDetail == null");
                                    break;
                                }
                                // The sort bar is shown only after a successful list. onLoadFail
                                // hides it again.
                                sortList.setVisibility(View.VISIBLE);

                                addData(view, tag, list);
                                break;
                            }
                            // Code 1 means the server has no further items. The footer is switched
                            // to its no-more-data state so load-more stops.
                            case 1: // 没有更多数据
                                ToastUtil.showToast(getResources().getString(R.string.no_more_data));
                                view.setNoMoreData();
                                break;
                            default:
                                ToastUtil.showToast(details.getError_message());
                                break;
                        }
                    }
                }
            }

            @Override
            public void onLoadFail(Throwable t, String strMsg) {
                LogUtil.debug(logTag, "loadTaoBaoKeData onLoadFail:" + strMsg);
                if (seq != requestSeq) {
                    return;
                }

                view.stopLoadMore();
                view.stopRefresh();
                showProgress(false);
                tag.setLoading(false);

                sortList.setVisibility(View.GONE);

                ToastUtil.showResText(R.string.network_unavailable); // 网络不可用
            }
        });
    }

    /**
     * 添加数据
     *
     * @param view 载入view
     * @param tag  view的tag
     * @param list item列表
     */
    private void addData(PullRefreshGotoTopListView view, CommodityAdapter tag, List<CommodityDetails.CommodityDetail> list) {
        // A full page is 20 items. Example: 20 items move the next page from 1 to 2. 13 items mark
        // the list finished and leave the page number unchanged.
        if (list.size() < 20) {
            view.setNoMoreData();
        } else {
            tag.setPage(tag.getPage() + 1);
        }

        // The footer stays off until a page has arrived, and resetPages turns it off again.
        view.setPullRefreshFooter(true);

        LogUtil.debug(logTag, "add data");

        List<CommodityDetails.CommodityDetail[]> data = tag.getData();

        // Old rows are dropped only when the adapter's refresh flag is set. onLoadMore clears that
        // flag, so its results are appended.
        if (tag.isRefresh()) { // 刷新数据
            data.clear();
        }

        // 每两个商品组成一行
        for (int i = 0; i < list.size(); i += 2) {
            CommodityDetails.CommodityDetail[] details = new CommodityDetails.CommodityDetail[2];

            details[0] = list.get(i);
            if (list.size() > i + 1) {
                details[1] = list.get(i + 1);
            }
            data.add(details);
        }

        tag.notifyDataSetChanged();
    }

    /**
     * 初始化viewpager
     */
    private void initPager() {
        viewPager = (ViewPager) findViewById(R.id.cate_view_pager);

        pages = new ArrayList<View>();
        pageAdapter = new PageAdapter(pages);
        viewPager.setAdapter(pageAdapter);

		// 设置 offscreen page 个数 使其能同步
        viewPager.setOffscreenPageLimit(sortNames.size() - 1);

        // 添加view
        for (int i = 0; i < sortNames.size(); i++) {
            View pagesView = View.inflate(CateActivity.this, R.layout.pull_refresh_gotop_listview, null);
            PullRefreshGotoTopListView view = (PullRefreshGotoTopListView) pagesView.findViewById(R.id.pull_refresh_gotop_listview);

            pages.add(pagesView);
        }
        pageAdapter.notifyDataSetChanged();

        // 监听页面切换
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int position) {

                LogUtil.debug(logTag, "position:" + position);

                // Analytics event whose label is the selected tab index as text.
                UmengHelper.getInstance().onEventWithLabel("sort", position + "");

                PullRefreshGotoTopListView listView = (PullRefreshGotoTopListView) pages.get(position).findViewById(R.id.pull_refresh_gotop_listview);
                CommodityAdapter tag = (CommodityAdapter) listView.getTag();
                if (tag != null) {
                    List<CommodityDetails.CommodityDetail[]> data = tag
                            .getData();
                    if (data != null && data.size() == 0) { // 没有数据
                        // 如果为空则加载数据，否则不加载
                        LogUtil.debug(logTag, "size:" + tag.getData().size());

                        showProgress(true); // 进度条

                        // 首次载入更新数据
                        loadData(listView);
                    }
                }

                // 排序栏调整
                sortAdapter.setSelectedPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    /**
     * 初始化排序标题list
     */
    private void initSortTabs() {
        sortList = (HorizontalListView) findViewById(R.id.commodity_horizontal_listvew);

        sortNames = new ArrayList<String>();

        sortAdapter = new SortAdapter(CateActivity.this, sortNames);
        sortList.setAdapter(sortAdapter);

        // The label order must match the sort keys that initListViews assigns by index: sales,
        // rebate, credit, then price.
        sortNames.add("销量");
        sortNames.add("返利");
        sortNames.add("信誉");
        sortNames.add("价格");

        sortAdapter.notifyDataSetChanged();

        // listview 点击事件
        sortList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // A tab tap only switches the page. The actual loading happens in onPageSelected,
                // and it is skipped while offline.
                if (!ScreenUtils.isNetworkConnected(CateActivity.this)) { // 网络不可用
                    ToastUtil.showResText(R.string.network_unavailable);
                } else {
                    viewPager.setCurrentItem(position);
                }
            }
        });

    }

    /**
     * 初始化标题栏
     */
    private void initTopBar() {
        // The filter toggle sits in a view added to the right side of the base activity's top bar.
        View view = View.inflate(CateActivity.this, R.layout.top_bar, null);
        CateActivity.this.addRightView(view);

        // 筛选
        filterToggle = (TextView) view.findViewById(R.id.top_bar_setting_text);
        filterToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                UmengHelper.getInstance().onEvent("filter");

                if (filterPanel.getVisibility() == View.VISIBLE) {
                    filterPanel.setVisibility(View.GONE);
                } else {
                    filterPanel.setVisibility(View.VISIBLE);
                }
            }
        });

        filterPanel = (LinearLayout) findViewById(R.id.search_top_bar_filter_layout);
        // Setting a click listener makes the panel clickable, so taps on the panel do not reach
        // the views beneath it.
        filterPanel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });

        filterClose = findViewById(R.id.search_top_bar_filter_close_layout);
        filterClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                filterPanel.setVisibility(View.GONE);
            }
        });

        // 初始化小控件
        priceMinEdit = (EditText) findViewById(R.id.search_top_bar_filter_min_price_edit);
        priceMaxEdit = (EditText) findViewById(R.id.search_top_bar_filter_max_price_edit);
        ascText = (TextView) findViewById(R.id.search_top_bar_asc_text);
        descText = (TextView) findViewById(R.id.search_top_bar_desc_text);
        searchButton = (TextView) findViewById(R.id.search_top_bar_search_button);

        ascText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ascText.setTextColor(getResources().getColor(
                        R.color.orange));
                descText.setTextColor(getResources().getColor(
                        R.color.gray_deep));
                ascText.setBackgroundResource(R.drawable.btn_select_orange);
                descText.setBackgroundResource(R.drawable.btn_select_gray);

                // Colours and backgrounds mark the chosen order button. The value is sent on the
                // next load.
                orderType = 2;
            }
        });
        descText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ascText.setTextColor(getResources().getColor(
                        R.color.gray_deep));
                descText.setTextColor(getResources().getColor(
                        R.color.orange));
                ascText.setBackgroundResource(R.drawable.btn_select_gray);
                descText.setBackgroundResource(R.drawable.btn_select_orange);

                orderType = 1;
            }
        });
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                UmengHelper.getInstance().onEvent("filter_search");

                // Example: min "10" and max "5" show the price_min_max toast and stop. If either
                // field is empty, the panel closes and the search goes ahead without a range. Text
                // that Integer.valueOf cannot parse throws, the exception is caught, and the
                // search still runs with the text as entered.
                try {
                    priceMin = priceMinEdit.getText().toString().trim();
                    priceMax = priceMaxEdit.getText().toString().trim();

                    if (TextUtils.isEmpty(priceMin) || TextUtils.isEmpty(priceMax)) { // 为空
                        filterPanel.setVisibility(View.GONE);

                    } else if (Integer.valueOf(priceMin) > Integer
                            .valueOf(priceMax)) { // 最小价格大于最大价格
                        ToastUtil.showResText(R.string.price_min_max);
                        return;
                    } else {
                        filterPanel.setVisibility(View.GONE);
                    }

                } catch (Exception e) {

                }

                // The category title serves as the search key, so no request is made without it.
                if (TextUtils.isEmpty(title)) {
                    ToastUtil.showToast("请输入搜索宝贝");
                } else {
                    search();
                }

            }
        });

        priceMinEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter triggers a search. True is returned only when a
                // search actually started, and other keys are left to the field.
                if (KeyEvent.KEYCODE_ENTER == keyCode
                        && event.getAction() == KeyEvent.ACTION_DOWN) {

                    try {
                        priceMin = priceMinEdit.getText().toString().trim();
                        priceMax = priceMaxEdit.getText().toString().trim();

                        if (TextUtils.isEmpty(priceMin)
                                || TextUtils.isEmpty(priceMax)) { // 为空
                            filterPanel.setVisibility(View.GONE);

                        } else if (Integer.valueOf(priceMin) > Integer
                                .valueOf(priceMax)) { // 最小价格大于最大价格
                            ToastUtil.showResText(R.string.price_min_max);
                            return false;
                        } else {
                            filterPanel.setVisibility(View.GONE);

                            priceMin = priceMinEdit.getText().toString().trim();
                            priceMax = priceMaxEdit.getText().toString().trim();
                        }

                    } catch (Exception e) {

                    }

                    if (TextUtils.isEmpty(title)) {
                        ToastUtil.showToast("请输入搜索宝贝");
                    } else {
                        search();
                        return true;
                    }
                }
                return false;
            }
        });

        // Same Enter handling as the minimum-price field, so either field can submit the filter.
        priceMaxEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (KeyEvent.KEYCODE_ENTER == keyCode
                        && event.getAction() == KeyEvent.ACTION_DOWN) {

                    try {
                        priceMin = priceMinEdit.getText().toString().trim();
                        priceMax = priceMaxEdit.getText().toString().trim();

                        if (TextUtils.isEmpty(priceMin)
                                || TextUtils.isEmpty(priceMax)) { // 为空
                            filterPanel.setVisibility(View.GONE);

                        } else if (Integer.valueOf(priceMin) > Integer
                                .valueOf(priceMax)) { // 最小价格大于最大价格
                            ToastUtil.showResText(R.string.price_min_max);
                            return false;
                        } else {
                            filterPanel.setVisibility(View.GONE);

                            priceMin = priceMinEdit.getText().toString().trim();
                            priceMax = priceMaxEdit.getText().toString().trim();
                        }

                    } catch (Exception e) {

                    }

                    if (TextUtils.isEmpty(title)) {
                        ToastUtil.showToast("请输入搜索宝贝");
                    } else {
                        search();
                        return true;
                    }
                }
                return false;
            }
        });

    }

    /**
     * 搜索
     */
    final void search() {
        // 键盘隐藏
        KeyboardUtil.hideSoftInput(priceMaxEdit);
        // Incremented before the lists are cleared, so any response still on its way for the
        // previous query is discarded.
        requestSeq++;

        // 重置viewpager
        boolean onFirstPage = viewPager.getCurrentItem() == 0;
        resetPages();

        // 显示进度条
        showProgress(true);

        // 首次载入更新数据
        PullRefreshGotoTopListView listView = (PullRefreshGotoTopListView) pages.get(0).findViewById(R.id.pull_refresh_gotop_listview);
        CommodityAdapter tag = (CommodityAdapter) listView.getTag();
        tag.setPage(1);
        // Switching back to the first page already loads it through onPageSelected.
        if (onFirstPage) {
            loadData(listView);
        }

        // 隐藏筛选栏
        filterPanel.setVisibility(View.GONE);
    }

    /**
     * 重置viewpager
     */
    private void resetPages() {
        // Every page is emptied and set back to page 1 with its footer off, so tabs other than the
        // first reload under the new filter when next selected.
        for (int i = 0; i < pages.size(); i++) {
            PullRefreshGotoTopListView listView = (PullRefreshGotoTopListView) pages.get(i).findViewById(R.id.pull_refresh_gotop_listview);

            // 重置footview
            listView.setPullRefreshFooter(false);

            // 清空data
            CommodityAdapter tag = (CommodityAdapter) listView.getTag();

            List<CommodityDetails.CommodityDetail[]> data = tag.getData();
            data.clear();
            tag.setPage(1);

            tag.notifyDataSetChanged();
        }

        // 设置第一页
        viewPager.setCurrentItem(0, false);
    }

    /**
     * Builds one adapter per page with an empty row list and page 1, and stores it as the list's
     * tag and adapter. loadData, addData, resetPages and onPageSelected all read the adapter back
     * from that tag.
     */
    private void initListViews() {
        LogUtil.debug(logTag, "initListView");

        for (int i = 0; i < pages.size(); i++) {
            final PullRefreshGotoTopListView view = (PullRefreshGotoTopListView) pages.get(i).findViewById(R.id.pull_refresh_gotop_listview);

            List<CommodityDetails.CommodityDetail[]> datas = new ArrayList<CommodityDetails.CommodityDetail[]>();
            final CommodityAdapter tag = new CommodityAdapter(CateActivity.this, datas);

            tag.setPage(1);

            // The sort keys follow the tab order in initSortTabs. A fifth tab would get no sort
            // key here.
            if (i == 0) {
                tag.setSort("volume_desc");
            } else if (i == 1) {
                tag.setSort("commissionVolume_desc");
            } else if (i == 2) {
                tag.setSort("credit_desc");
            } else if (i == 3) {
                tag.setSort("price_asc");
            }

            view.setTag(tag);
            view.setAdapter(tag);
            view.setPullRefreshHeader(false);
            view.setPullRefreshFooter(false);
            view.setGotoTopEnabled(true, 4);
            view.setAutoLoadMore(true, 10);

            view.setGotoTopListviewListener(new PullRefreshListener() {
                @Override
                public void onRefresh() {

                }

                @Override
                public void onLoadMore() {
                    LogUtil.debug(logTag, "onLoadMore");

                    // The loading flag keeps repeated scroll triggers from sending overlapping
                    // requests for the same page. The loadData callbacks clear it.
                    if (!tag.isLoading()) { // 正在载入 禁止载入
                        // Clearing the refresh flag makes addData append rows rather than replace
                        // them.
                        tag.setRefresh(false);
                        tag.setLoading(true);

                        LogUtil.debug(logTag, "page:" + tag.getPage());

                        loadData(view);
                    }
                }
            });

        }
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected boolean hasTopBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cate;
    }

    @Override
    protected void init() {

        // 获得提交数据
        Intent intent = getIntent();

        // 获得数据
        title = intent.getStringExtra("TITLE");

        // 设置标题
        setTitleText(title);

        // 初始化标题栏
        initTopBar();

        // 初始化排序标题listview
        initSortTabs();

        // 初始化pager
        initPager();

        // 初始化listview
        initListViews();

        // 显示进度条
        showProgress(true);

        // 首次载入更新数据
        PullRefreshGotoTopListView listView = (PullRefreshGotoTopListView) pages.get(0).findViewById(R.id.pull_refresh_gotop_listview);
        // The first page is loaded here directly, not through onPageSelected.
        CommodityAdapter tag = (CommodityAdapter) listView.getTag();
        tag.setPage(1);
        loadData(listView);
    }

}
