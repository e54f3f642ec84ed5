/*
 * Shows the announced results in one endless list. Page numbers, the loading flag and the refresh
 * flag are kept on the adapter. loadData requests the adapter's current page and appends the rows
 * to the list the adapter was built with. It advances the page only after a full batch. The first
 * call comes from initContent, and later calls come from the list's load-more callback.
 */
package com.dormerio.activity;

import android.text.TextUtils;

import com.dormerio.R;
import com.dormerio.adapter.TreasureUnveilAdapter;
import com.dormerio.d.RequestManager;
import com.dormerio.d.ResponseCallback;
import com.base.util.JsonUtil;
import com.base.util.LogUtil;
import com.base.util.ToastUtil;
import com.dormerio.entity.TreasureUnveilDetails;
import com.dormerio.widget.pullrefreshlistview.PullRefreshGotoTopListView;
import com.dormerio.widget.pullrefreshlistview.PullRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 揭晓结果
 */
public class TreasureUnveilActivity extends BaseActivity {
    PullRefreshGotoTopListView listView;
    /**
     * Rows are appended here, and the adapter is notified afterwards; nothing in this class
     * removes rows.
     */
    List<TreasureUnveilDetails.TreasureUnveilDetail> items;
    TreasureUnveilAdapter adapter;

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
        return R.layout.activity_treasureunveil;
    }

    @Override
    protected void initContent() {
        setTitleText(R.string.title_activity_treasure_unveil);

        // initListView must come first, since loadData reads the adapter's page and the list view.
        initListView();
        loadData();
    }

    private void initListView() {
        listView = (PullRefreshGotoTopListView) findViewById(R.id.view2brefresh);
        items = new ArrayList<>();
        adapter = new TreasureUnveilAdapter(this, items);
        listView.setAdapter(adapter);
        listView.setAutoLoadMore(true, 2);
        listView.setPullRefreshFooter(false);

        // Pull-to-refresh does nothing here; only load-more fetches data.
        listView.setGotoTopListviewListener(new PullRefreshListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // The loading flag is checked and set before the request starts, so repeated
                // load-more calls while one is in flight are ignored; both callbacks clear it.
                if (!adapter.isLoading()) {
                    adapter.setRefresh(false);
                    adapter.setLoading(true);
                    loadData();
                }
            }
        });

    }

    final void loadData() {
        // The page number is read when the request is sent, so it reflects the increment made by
        // the last full response.
        RequestManager.getInstance().loadTreasureUnveil(this, adapter.getPage(), new ResponseCallback() {
            @Override
            public void onLoadSuccess(int statusCode, String response) {
                listView.stopRefresh();
                listView.stopLoadMore();
                showLoading(false);
                adapter.setLoading(false);
                // The footer stays hidden until the first success; the failure path leaves it as
                // it was.
                listView.setPullRefreshFooter(true);
                LogUtil.debug(TAG, "onLoadSuccess:" + response);
                if (!TextUtils.isEmpty(response)) {
                    TreasureUnveilDetails details = JsonUtil.fromJson(TreasureUnveilDetails.class, response);
                    if (details != null) {
                        switch (details.getError_code()) {
                            case 0://成功
                                List<TreasureUnveilDetails.TreasureUnveilDetail> detail = details.getDetail();
                                if (detail != null) {
                                    items.addAll(detail);
                                    // A batch of exactly 10 moves to the next page; 6 rows, for
                                    // example, mark the list as finished, so load-more stops
                                    // without a page increment.
                                    if (detail.size() < 10) {
                                        listView.setNoMoreData();
                                    } else {
                                        adapter.setPage(adapter.getPage() + 1);
                                    }
                                    adapter.notifyDataSetChanged();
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
                listView.stopRefresh();
                listView.stopLoadMore();
                showLoading(false);
                adapter.setLoading(false);
                ToastUtil.showResText(R.string.text_toast_load_fail);
            }
        });
    }
}
