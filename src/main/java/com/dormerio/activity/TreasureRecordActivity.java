/*
 * Shows the user's treasure records in three swipeable pages, one per record category, kept in
 * step with a row of three radio-button tabs. Each page's list view carries its
 * TreasureRecordAdapter as its view tag. That adapter holds all per-page state: the category type
 * string, the next page number, the loading and refresh flags, and the record list. loadData reads
 * that tag, requests one page for its type, and appends the result. The first page loads in
 * initTabs, and any other page loads the first time it is selected while still empty. Further
 * pages load when the list asks for more.
 */
package com.dormerio.activity;

import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dormerio.R;
import com.dormerio.adapter.InExPagerAdapter;
import com.dormerio.adapter.TreasureRecordAdapter;
import com.dormerio.d.RequestManager;
import com.dormerio.d.ResponseCallback;
import com.base.util.JsonUtil;
import com.base.util.LogUtil;
import com.base.util.ToastUtil;
import com.dormerio.entity.TreasureRecordDetails;
import com.dormerio.event.RefreshTeasureEvent;
import com.dormerio.widget.pullrefreshlistview.PullRefreshGotoTopListView;
import com.dormerio.widget.pullrefreshlistview.PullRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TreasureRecordActivity extends BaseActivity {
    private RadioGroup tabGroup;
    RadioButton tabRecording;
    RadioButton tabOver;
    RadioButton tabPrize;

    ViewPager viewPager;
    /**
     * Inflated page layouts in tab order, so an index here is both the tab position and the pager
     * item; each holds the list view with id view2brefresh whose tag is its adapter.
     */
    List<View> pages;
    private InExPagerAdapter pagerAdapter;
    /**
     * Compared in onPageSelected so a page loads only when the selection really moves; it starts
     * at 0 because page 0 is loaded separately in initTabs.
     */
    int lastPosition = 0; //上次选中位置

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_treasurerecord;
    }

    @Override
    protected void initContent() {
        // Paired with the unregister in onDestroy, so the bus does not keep a reference to this
        // activity after it is destroyed.
        EventBus.getDefault().register(this);
        setTitleText(R.string.title_activity_treasure_record);
        // initViewPager must run before initTabs, because initTabs reads pages.get(0) and its
        // adapter tag to start the first load.
        initViewPager();
        initTabs();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(RefreshTeasureEvent event) {

    }

    /**
     * Loads the next page for the given list; the category and page number come from the adapter
     * stored as the view's tag, so the same method serves all three tabs.
     */
    private void loadData(final PullRefreshGotoTopListView view) {
        final TreasureRecordAdapter tag = (TreasureRecordAdapter) view.getTag();
        // Set before the request and cleared in both callbacks; onLoadMore checks it so a second
        // scroll to the bottom does not start a duplicate request for the same page.
        tag.setLoading(true);
        RequestManager.getInstance().loadTreasureRecord(this, tag.getType(), tag.getPage(), new ResponseCallback() {
            @Override
            public void onLoadSuccess(int statusCode, String response) {
                LogUtil.debug(TAG, "loadData onLoadSuccess:" + response);
                view.stopRefresh();
                view.stopLoadMore();
                // The footer is hidden when the page is built and only turned on after the first
                // successful response, so an empty page never shows a load-more footer.
                view.setPullRefreshFooter(true);
                showLoading(false);
                tag.setLoading(false);

                if (TextUtils.isEmpty(response)) {
                    ToastUtil.showResText(R.string.text_toast_no_data);
                } else {
                    TreasureRecordDetails details = JsonUtil.fromJson(TreasureRecordDetails.class, response);
                    if (details != null) {
                        switch (details.getError_code()) {
                            case 0: // 成功
                                List<TreasureRecordDetails.TreasureRecordDetail> detail = details.getDetail();
                                if (detail != null) {

                                    List<TreasureRecordDetails.TreasureRecordDetail> list = tag.getList();

                                    // When the refresh flag is set, the old rows are dropped so
                                    // this response replaces the list; the flag is reset so later
                                    // pages append again.
                                    if (tag.isRefresh()) { //刷新
                                        list.clear();
                                        tag.setRefresh(false);
                                    }

                                    list.addAll(detail);
                                    // A full page is taken to be 10 rows: 10 rows advance the page
                                    // number for the next request, while 7 rows mark the list as
                                    // finished and leave the page number as it was.
                                    if (detail.size() < 10) {
                                        view.setNoMoreData();
                                    } else {
                                        tag.setPage(tag.getPage() + 1);
                                    }
                                    tag.notifyDataSetChanged();
                                }
                                break;
                            default:
                                ToastUtil.showToast(details.getError_message());
                                break;
                        }
                    }
                }
            }

            @Override
            public void onLoadFail(Throwable error, String response) {
                LogUtil.debug(TAG, "loadData onLoadFail:" + response);
                view.stopRefresh();
                view.stopLoadMore();
                showLoading(false);
                tag.setLoading(false);
                ToastUtil.showResText(R.string.text_toast_load_fail);
            }
        });
    }

    private void initTabs() {
        tabGroup = (RadioGroup) findViewById(R.id.group_top);
        tabRecording = (RadioButton) findViewById(R.id.tab_recording);
        tabOver = (RadioButton) findViewById(R.id.tab_over);
        tabPrize = (RadioButton) findViewById(R.id.tab_prize);

        // Tapping a tab sets the text size (14 for the checked tab, 12 for the others), reasserts
        // the page's category, and moves the pager to that page.
        tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An unrecognised id leaves position at 0, so the first page is used.
                int position = 0;
                switch (checkedId) {
                    case R.id.tab_recording:
                        tabRecording.setTextSize(14);
                        tabOver.setTextSize(12);
                        tabPrize.setTextSize(12);
                        position = 0;
                        break;
                    case R.id.tab_over:
                        tabRecording.setTextSize(12);
                        tabOver.setTextSize(14);
                        tabPrize.setTextSize(12);
                        position = 1;
                        break;
                    case R.id.tab_prize:
                        tabRecording.setTextSize(12);
                        tabOver.setTextSize(12);
                        tabPrize.setTextSize(14);
                        position = 2;
                        break;
                    default:
                        break;
                }
                LogUtil.debug(TAG, "position:" + position + ",lastPosition:" + lastPosition);
                View layout = pages.get(position);
                PullRefreshGotoTopListView list = (PullRefreshGotoTopListView) layout.findViewById(R.id.view2brefresh);
                TreasureRecordAdapter tag = (TreasureRecordAdapter) list.getTag();
                // These strings match the ones assigned per index in initViewPager, so each page
                // keeps requesting its own category.
                switch (position) {
                    case 0:
                        tag.setType("treasurerecording");
                        break;
                    case 1:
                        tag.setType("treasurerecordover");
                        break;
                    case 2:
                        tag.setType("treasurerecordprize");
                        break;
                }
                // When this runs from onPageSelected, the target is already the current item.
                viewPager.setCurrentItem(position);
            }
        });
        //初始时请求数据
        tabRecording.setSelected(true);
        // Only page 0 is loaded at start-up; the other pages wait for onPageSelected, and the size
        // check avoids a second request if rows are already present.
        PullRefreshGotoTopListView view = (PullRefreshGotoTopListView) pages.get(0).findViewById(R.id.view2brefresh);
        TreasureRecordAdapter tag = (TreasureRecordAdapter) view.getTag();
        if (tag.getList().size() < 1) {
            showLoading(true);
            loadData(view);
        }

    }

    private void initViewPager() {
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        // Keeps one page on each side alive, so with three pages the neighbours of the shown page
        // keep their inflated views.
        viewPager.setOffscreenPageLimit(1);
        pages = new ArrayList<View>();
        pagerAdapter = new InExPagerAdapter(pages);
        viewPager.setAdapter(pagerAdapter);
        // Builds exactly three pages; the index decides the category type below, and the default
        // branch is never reached in this loop.
        for (int i = 0; i < 3; i++) {
            List<TreasureRecordDetails.TreasureRecordDetail> items = new ArrayList<>();
            View layout = View.inflate(this, R.layout.view_pullrefresh_listview, null);
            final PullRefreshGotoTopListView listView = (PullRefreshGotoTopListView) layout.findViewById(R.id.view2brefresh);
            // Hidden until data arrives; loadData turns it on after a success.
            listView.setPullRefreshFooter(false);

            listView.setGotoTopListviewListener(new PullRefreshListener() {
                @Override
                public void onRefresh() {

                }

                @Override
                public void onLoadMore() {
                    // The adapter is read from the tag at call time, not captured, so it always
                    // matches what the view currently holds.
                    TreasureRecordAdapter tag = (TreasureRecordAdapter) listView.getTag();
                    if (!tag.isLoading()) {
                        loadData(listView);
                    }
                }
            });


            // Each page gets its own empty list, so the three categories never share rows.
            TreasureRecordAdapter adapter = new TreasureRecordAdapter(this, items);
            pages.add(layout);

            switch (i) {
                case 0:
                    adapter.setType("treasurerecording");
                    break;
                case 1:
                    adapter.setType("treasurerecordover");
                    break;
                case 2:
                    adapter.setType("treasurerecordprize");
                    break;
                default:
                    adapter.setType("treasurerecording");
                    break;
            }

            listView.setAdapter(adapter);
            // Storing the adapter as the tag is what lets loadData, the tab listener and the page
            // listener all reach the per-page state from the view alone.
            listView.setTag(adapter);
            listView.setAutoLoadMore(true, 2);
            listView.setPullRefreshFooter(false);

            adapter.notifyDataSetChanged();
            pagerAdapter.notifyDataSetChanged();
        }

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                LogUtil.debug(TAG, "arg0:" + position);
                // setChecked triggers the RadioGroup listener, which updates the tab text sizes
                // and category for this position.
                if (position == 0) {
                    tabRecording.setChecked(true);
                } else if (position == 1) {
                    tabOver.setChecked(true);
                } else if (position == 2) {
                    tabPrize.setChecked(true);
                }
                View layout = pages.get(position);
                PullRefreshGotoTopListView list = (PullRefreshGotoTopListView) layout.findViewById(R.id.view2brefresh);
                // Lazy load: a page is fetched only when the selection moves to it and it has no
                // rows yet, so swiping back to an already loaded page costs nothing.
                if (lastPosition != position) {
                    TreasureRecordAdapter tag = (TreasureRecordAdapter) list.getTag();
                    List<TreasureRecordDetails.TreasureRecordDetail> recordDetails = tag.getList();
                    LogUtil.debug(TAG, "size:" + recordDetails.size());
                    if (recordDetails.size() < 1) {
                        showLoading(true);
                        loadData(list);
                    }
                }
                lastPosition = position;
            }
        });
    }
}
