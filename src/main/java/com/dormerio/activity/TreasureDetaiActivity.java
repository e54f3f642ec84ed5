/*
 * Detail screen for one treasure issue, identified by the "treasure_issue" intent extra. It shows
 * a header with a picture, title, issue number and progress bar, a buy button, and a paged list of
 * records for that issue. initData sizes the image and reads the issue. It builds the list before
 * the header, because the header attaches to it, and builds the button last. It then starts
 * loadRecords and loadDetail together under one loading view. loadDetail fills the header through
 * showDetail and stores the detail the buy button needs. Records grow only through load-more;
 * pull-to-refresh does nothing.
 */
package com.dormerio.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormerio.R;
import com.dormerio.a.TreasureIssueAdapter;
import com.dormerio.b.PurchaseHelper;
import com.dormerio.common.UrlConfig;
import com.dormerio.d.ActionGuard;
import com.dormerio.d.HttpClient;
import com.dormerio.d.LoginCallback;
import com.dormerio.d.RequestManager;
import com.dormerio.d.ResponseCallback;
import com.base.util.JsonUtil;
import com.base.util.ScreenUtils;
import com.base.util.LogUtil;
import com.dormerio.common.helper.UserPrefs;
import com.base.util.ToastUtil;
import com.dormerio.entity.TreasureDetailDetails;
import com.dormerio.entity.TreasureIssueDetails;
import com.base.widget.PagePlay;
import com.dormerio.widget.TreasureProgressView;
import com.dormerio.widget.pullrefreshlistview.PullRefreshGotoTopListView;
import com.dormerio.widget.pullrefreshlistview.PullRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TreasureDetaiActivity extends BaseActivity {
    PullRefreshGotoTopListView listView;
    TreasureIssueAdapter adapter;
    List<TreasureIssueDetails.TreasureIssueDetail> records;

    private List<PagePlay.PlayDetail> pictures;
    private PagePlay pagePlay;
    private TextView titleView;
    private TextView issueView;
    private TreasureProgressView progressView;
    /**
     * Null until loadDetail succeeds. Until then, buy clicks are ignored.
     */
    TreasureDetailDetails.TreasureDetailDetail detail;

    /**
     * Issue id from the intent, sent as a parameter by both loadRecords and loadDetail.
     */
    private String issue;
    /**
     * Half the screen width, set in initData before initHeaderView reads it. Example: a 1080 px
     * screen gives a banner 1080 wide and 540 high.
     */
    private int imageSize;

    private Button actionButton;

    PurchaseHelper purchaseHelper;

    /**
     * Stores the detail for the buy button and adds its single picture to the banner list before
     * passing that list to pagePlay.
     */
    private void showDetail(TreasureDetailDetails.TreasureDetailDetail data) {
        if (data != null) {
            detail = data;
            pictures.add(new PagePlay.PlayDetail(data.getPic()));
            pagePlay.setImage(pictures);

            titleView.setText(data.getTitle());
            issueView.setText("期号：" + data.getIssue());
            progressView.showProgressStyle(data.getTotal(), data.getNumber(), 1);
            // When the sold count equals the total, the button is greyed out, labelled as ended
            // and disabled. Example: total 100 and number 100 disables it; number 99 leaves it
            // active.
            if (data.getTotal() == data.getNumber()) {
                actionButton.setText("已结束");
                actionButton.setTextColor(getResources().getColor(R.color.white));
                actionButton.setBackgroundResource(R.drawable.btn_grey_bg_selector);
                actionButton.setEnabled(false);
            }
        }
    }

    private void initBuyButton() {
        actionButton = (Button) findViewById(R.id.btnBuy);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a stored user id the purchase starts at once. Otherwise ActionGuard asks
                // for login and the purchase starts only from onLoginSuccess.
                if (detail != null) {
                    if (!TextUtils.isEmpty(UserPrefs.getInstance().getUserId())) {
                        purchaseHelper.purchase(detail);
                    } else {
                        ActionGuard.getInstance().checkLogin(TreasureDetaiActivity.this, new LoginCallback() {
                            @Override
                            public void onLoginSuccess() {
                                purchaseHelper.purchase(detail);
                            }

                            @Override
                            public void onLoginFailure() {

                            }
                        });
                    }
                }
            }
        });
    }

    private void initHeaderView() {
        View view = View.inflate(TreasureDetaiActivity.this, R.layout.include_treasure_detail_header, null);

        pagePlay = (PagePlay) view.findViewById(R.id.pagePlay);
        // Width is twice the height, matching the size passed to setSize.
        pagePlay.getLayoutParams().height = imageSize;
        pagePlay.getLayoutParams().width = imageSize * 2;
        pagePlay.setSize(imageSize * 2, imageSize);
        pagePlay.setScaleType(ImageView.ScaleType.FIT_CENTER);
        pictures = new ArrayList<>();

        ((TextView) view.findViewById(R.id.btnBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This header button is how the user leaves the screen, since hasBackButton
                // returns false.
                finish();
            }
        });

        titleView = (TextView) view.findViewById(R.id.textView);
        issueView = (TextView) view.findViewById(R.id.textSource);
        progressView = (TreasureProgressView) view.findViewById(R.id.progressContent);
        // listView must already exist, so initData calls initListView first.
        listView.addHeader(view);
    }

    private void initListView() {
        listView = (PullRefreshGotoTopListView) findViewById(R.id.listView);
        records = new ArrayList<>();
        adapter = new TreasureIssueAdapter(TreasureDetaiActivity.this, records);
        listView.setAdapter(adapter);
        listView.setPullRefreshFooter(false);
        // The refresh callback is empty. Only load-more fetches, and only when no request is
        // running.
        listView.setGotoTopListviewListener(new PullRefreshListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                if (!adapter.isLoading()) {
                    adapter.setRefreshing(false);
                    adapter.setLoading(true);
                    loadRecords();
                }
            }
        });
    }

    /**
     * Sends the adapter's page as a string together with the issue. Unlike a refresh, it never
     * clears records, so each success appends.
     */
    final void loadRecords() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("page", adapter.getPage() + "");
        paramsMap.put("issue", issue);
        HttpClient.getInstance(TreasureDetaiActivity.this).request(UrlConfig.getTreasureIssueUrl(), paramsMap, new ResponseCallback() {
            @Override
            public void onLoadSuccess(int statusCode, String content) {
                listView.stopRefresh();
                listView.stopLoadMore();
                // Whichever of the two initial requests returns first hides the loading view.
                showLoading(false);
                adapter.setLoading(false);
                // The footer is first switched on when records arrive, which lets load-more be
                // triggered.
                listView.setPullRefreshFooter(true);
                LogUtil.debug(tag, "loadData onLoadSuccess:" + content);
            /* 网络请求成功，内容获取成功 */
                if (!TextUtils.isEmpty(content)) {

                    TreasureIssueDetails details = JsonUtil.fromJson(TreasureIssueDetails.class, content);

                    if (details != null) {

                        switch (details.getError_code()) {
                            case 0:
                                List<TreasureIssueDetails.TreasureIssueDetail> list = details.getDetail();
                                if (list != null) {

                                    records.addAll(list);

                                    // A page of 10 counts as full. Example: page 0 returns 10
                                    // records, so page becomes 1; page 1 returns 4, so no more
                                    // data is shown and page stays 1.
                                    if (list.size() < 10) {
                                        listView.setNoMoreData();
                                    } else {
                                        adapter.setPage(adapter.getPage() + 1);
                                    }

                                    adapter.notifyDataSetChanged();
                                }
                                break;
                            // For a non-zero error_code only the server message is shown; records
                            // and page stay unchanged.
                            default:
                                ToastUtil.showToast(details.getError_message());
                                break;
                        }
                    }
                }

            }

            @Override
            public void onLoadFail(Throwable error, String content) {

                listView.stopRefresh();
                listView.stopLoadMore();
                showLoading(false);
                adapter.setLoading(false);
                ToastUtil.showResText(R.string.toast_loaded_fail);
            }
        });
    }

    /**
     * Fetches the header data for the issue through RequestManager. Both callbacks also stop the
     * list indicators and clear the adapter's loading flag.
     */
    private void loadDetail() {
        RequestManager.getInstance().loadTreasureDetail(TreasureDetaiActivity.this, issue, new ResponseCallback() {
            @Override
            public void onLoadSuccess(int statusCode, String content) {
                listView.stopRefresh();
                listView.stopLoadMore();
                showLoading(false);
                adapter.setLoading(false);
                LogUtil.debug(tag, "loadTreasureDetail onLoadSuccess:" + content);
            /* 网络请求成功，内容获取成功 */
                if (!TextUtils.isEmpty(content)) {

                    TreasureDetailDetails details = JsonUtil.fromJson(TreasureDetailDetails.class, content);

                    if (details != null) {
                        switch (details.getError_code()) {

                            case 0:
                                // This local variable hides the field; showDetail is what assigns
                                // the field.
                                TreasureDetailDetails.TreasureDetailDetail detail = details.getDetail();
                                if (detail != null) {
                                    showDetail(detail);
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
            public void onLoadFail(Throwable error, String content) {

                listView.stopRefresh();
                listView.stopLoadMore();
                showLoading(false);
                adapter.setLoading(false);
                ToastUtil.showResText(R.string.toast_loaded_fail);
            }
        });
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    /**
     * The title bar shows no back button; the header's btnBack finishes the screen instead.
     */
    @Override
    protected boolean hasBackButton() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_treasure_detail;
    }

    @Override
    protected void initData() {
        setTitleText(R.string.treasure_zhang_kai);
        // Computed before initHeaderView, which sizes the banner from it.
        imageSize = ScreenUtils.getScreenWidth() / 2;
        purchaseHelper = new PurchaseHelper(TreasureDetaiActivity.this);
        // getStringExtra returns null when the extra is absent, and that value is what both
        // requests then send.
        issue = getIntent().getStringExtra("treasure_issue");

        initListView();
        initHeaderView();
        initBuyButton();

        // One loading view covers both requests, which run at the same time and may finish in
        // either order.
        showLoading(true);
        loadRecords();
        loadDetail();
    }
}
