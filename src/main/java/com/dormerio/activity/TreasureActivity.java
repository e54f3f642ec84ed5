/*
 * Shows a paged, pull-to-refresh list of treasure entries under a header with record, unveil and
 * FAQ shortcuts. initData registers with EventBus, builds the list, then the header, because the
 * header attaches to the list. It then starts the first load. Pull-to-refresh, load-more and
 * RefreshTeasureEvent all lead to loadTreasures, which requests the adapter's current page. The
 * adapter holds the paging state: a loading flag blocks overlapping requests, a refreshing flag
 * tells the success callback to drop old rows, and the page number advances only after a full
 * page.
 */
package com.dormerio.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.dormerio.R;
import com.dormerio.a.TreasureAdapter;
import com.dormerio.d.ActionGuard;
import com.dormerio.d.LoginCallback;
import com.dormerio.d.RequestManager;
import com.dormerio.d.ResponseCallback;
import com.dormerio.common.UrlConfig;
import com.dormerio.common.util.SkipUtil;
import com.base.util.JsonUtil;
import com.base.util.LogUtil;
import com.base.util.ToastUtil;
import com.dormerio.entity.TreasureDetails;
import com.dormerio.event.RefreshTeasureEvent;
import com.dormerio.widget.pullrefreshlistview.PullRefreshGotoTopListView;
import com.dormerio.widget.pullrefreshlistview.PullRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TreasureActivity extends BaseActivity implements PullRefreshListener {
    PullRefreshGotoTopListView listView;
    TreasureAdapter adapter;
    /**
     * Backing list shared with the adapter; loadTreasures changes it in place and then calls
     * notifyDataSetChanged.
     */
    List<TreasureDetails.TreasureDetail> treasures;

    private LinearLayout recordLayout;
    private LinearLayout unveilLayout;
    private LinearLayout faqLayout;

    /**
     * The first load shows the loading view and marks the adapter busy. It does not set refreshing
     * or reset the page, so it appends to the empty list from whatever page the adapter starts on.
     */
    private void refreshList() {
        showLoading(true);
        adapter.setLoading(true);
        loadTreasures();
    }

    private void initListView() {
        listView = (PullRefreshGotoTopListView) findViewById(R.id.listView);
        treasures = new ArrayList<>();
        adapter = new TreasureAdapter(this, treasures);
        listView.setAdapter(adapter);
        listView.setGotoTopListviewListener(this);
        // The footer stays hidden until the first successful response turns it on.
        listView.setPullRefreshFooter(false);
    }

    private void initHeaderView() {
        View view = View.inflate(this, R.layout.include_treasure_header, null);
        recordLayout = (LinearLayout) view.findViewById(R.id.treasureRecordLayout);
        recordLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record screen requires login: it opens only from onLoginSuccess, and a
                // failed login does nothing.
                ActionGuard.getInstance().checkLogin(TreasureActivity.this, new LoginCallback() {
                    @Override
                    public void onLoginSuccess() {
                        startActivity(new Intent(TreasureActivity.this, TreasureRecordActivity.class));
                    }

                    @Override
                    public void onLoginFailure() {

                    }
                });
            }
        });
        unveilLayout = (LinearLayout) view.findViewById(R.id.treasureUnveilLayout);
        unveilLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(TreasureActivity.this, TreasureUnveilActivity.class));
            }
        });
        faqLayout = (LinearLayout) view.findViewById(R.id.treasureFaqLayout);
        faqLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SkipUtil.navigate(TreasureActivity.this, 4, "常见问题", UrlConfig.getH5Url("treasurefaq"), "", 0);
            }
        });
        // listView must already exist, which is why initData calls initListView first.
        listView.addHeader(view);
    }

    private void loadTreasures() {
        // Both callbacks clear the adapter's loading flag and stop the refresh and load-more
        // indicators, so the next gesture is accepted again.
        RequestManager.getInstance().loadTreasureList(this, adapter.getPage(), new ResponseCallback() {
            @Override
            public void onLoadSuccess(int statusCode, String content) {
                showLoading(false);
                listView.stopRefresh();
                listView.stopLoadMore();
                adapter.setLoading(false);
                listView.setPullRefreshFooter(true);
                LogUtil.debug(tag, "loadData onLoadSuccess:" + content);
            /* 网络请求成功，内容获取成功 */
                if (!TextUtils.isEmpty(content)) {

                    TreasureDetails details = JsonUtil.fromJson(TreasureDetails.class, content);

                    if (details != null) {

                        switch (details.getError_code()) {

                            case 0:
                                List<TreasureDetails.TreasureDetail> list = details.getDetail();
                                if (list != null) {

                                    // A refresh replaces the rows. They are cleared only when
                                    // onRefresh set the flag, and the flag is reset so later pages
                                    // append.
                                    if (adapter.isRefreshing()) {
                                        treasures.clear();
                                        adapter.setRefreshing(false);
                                    }

                                    treasures.addAll(list);

                                    // A page of 10 is treated as full. Example: page 0 returns 10
                                    // rows, so page becomes 1; page 1 returns 7 rows, so no more
                                    // data is shown and page stays 1.
                                    if (list.size() < 10) {
                                        listView.setNoMoreData();
                                    } else {
                                        adapter.setPage(adapter.getPage() + 1);
                                    }

                                    adapter.notifyDataSetChanged();
                                }
                                break;
                            // For any non-zero error_code the server's message is shown and the
                            // rows and page are left unchanged.
                            default:
                                ToastUtil.showToast(details.getError_message());
                                break;
                        }
                    }
                }

            }

            @Override
            public void onLoadFail(Throwable error, String content) {

                showLoading(false);
                listView.stopRefresh();
                listView.stopLoadMore();
                adapter.setLoading(false);
                ToastUtil.showResText(R.string.toast_loaded_fail);
            }
        });
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    public void onRefresh() {
        // Ignored while a request is running. Otherwise it restarts from page 0 with refreshing
        // set, so the success path clears the old rows before adding the new ones.
        if (!adapter.isLoading()) {
            adapter.setRefreshing(true);
            adapter.setLoading(true);
            adapter.setPage(0);
            loadTreasures();
        }
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public void onLoadMore() {
        // Ignored while a request is running. Otherwise it fetches the adapter's current page and
        // appends it.
        if (!adapter.isLoading()) {
            adapter.setRefreshing(false);
            adapter.setLoading(true);
            loadTreasures();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_treasure;
    }

    @Override
    protected void initData() {
        setTitleText(R.string.treasure);
        EventBus.getDefault().register(this);
        initListView();
        initHeaderView();
        refreshList();
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops the bus from holding this activity or sending
        // it events after destruction.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * A RefreshTeasureEvent posted anywhere triggers onRefresh, so it is dropped if a load is
     * already running.
     */
    @Subscribe
    public void onEvent(RefreshTeasureEvent event) {
        onRefresh();
    }
}
