/*
 * Shows one burst item: a header and bottom bar filled from the loaded detail, a comment list
 * below, and a comment box that takes the bottom bar's place while typing. init wires
 * pull-to-refresh, the adapter, the empty view and the click handlers, sets the item id on the
 * list presenter and starts the first load; showData and showInfo are the view callbacks.
 * burstStatusInfo is set only in showData and the star and like handlers read it, so they need a
 * completed load. Star and like go straight to ApiRequests2, while a comment is handed to the
 * presenter.
 */
package com.dormerio.main.burst.burstDetail;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.adapter.BaseAdapter;
import com.base.interfaces.IBasePresenter;
import com.base.interfaces.OnSoftInputOpenListener;
import com.base.util.DensityUtil;
import com.base.util.KeyboardUtil;
import com.base.util.LogUtil;
import com.base.util.ScreenUtils;
import com.base.util.StatusBarUtil;
import com.base.util.ToastUtil;
import com.base.widget.BtnView;
import com.base.widget.EmptyView;
import com.base.widget.XListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dormerio.R;
import com.dormerio.common.activity.ExtraListBaseActivity;
import com.dormerio.common.api.ApiRequests2;
import com.dormerio.common.bean.BurstDetailData;
import com.dormerio.common.bean.BurstDetailInfo;
import com.dormerio.common.bean.BurstStatusInfo;
import com.dormerio.common.helper.LoginHelper;
import com.dormerio.common.interfaces.OnAPIListener;
import com.dormerio.user.login.LoginActivity;

import java.util.ArrayList;

/**
 * @func 爆料详情
 */

public class BurstDetailActivity extends ExtraListBaseActivity implements View.OnClickListener, IBurstDetailContract.View {
    @BindView(R.id.detail_x_list_view)
    XListView detailXListView;
    @BindView(R.id.detail_burst_detail_bottom_view)
    BurstDetailBottomView detailBurstDetailBottomView;
    @BindView(R.id.burst_detail_head_view)
    BurstDetailHeadView headView;
    @BindView(R.id.burst_detail_comment_edit)
    EditText burstDetailCommentEdit;
    @BindView(R.id.burst_detail_comment_btn_view)
    BtnView burstDetailCommentBtnView;
    @BindView(R.id.burst_detail_comment_layout)
    LinearLayout burstDetailCommentLayout;
    @BindView(R.id.navbar_back)
    ImageView navbarBack;
    @BindView(R.id.burst_detail_refresh_layout)
    SmartRefreshLayout burstDetailRefreshLayout;

    /**
     * Starts GONE; showData shows it only when a load returns no comments, and showInfo hides it
     * once a comment is added.
     */
    EmptyView emptyView;
    /**
     * Null until showData first runs; supplies the item id and the star and like flags to the
     * action handlers.
     */
    BurstStatusInfo burstStatusInfo;
    BurstDetailAdapter burstDetailAdapter;
    /**
     * Kept as a field so showInfo can scroll to a newly added comment.
     */
    LinearLayoutManager layoutManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_burstdetail;
    }

    @Override
    public IBasePresenter createPresenter() {
        return createDetailPresenter();
    }

    public IBurstDetailContract.Presenter createDetailPresenter() {
        return new BurstDetailPresenter(this);
    }

    /**
     * No base nav bar; the back control is navbarBack from this layout.
     */
    @Override
    protected boolean hasNavBar() {
        return false;
    }

    @Override
    protected boolean openSoftInputMode() {
        return true;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        StatusBarUtil.applyStatusBarPadding(navbarBack);

        // ADJUST_RESIZE shrinks the window when the keyboard opens so the comment box stays above
        // it; STATE_HIDDEN keeps the keyboard closed when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        //下拉刷新
        burstDetailRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reuses the activity's onRefresh, the same call init makes for
                // the first load.
                BurstDetailActivity.this.onRefresh();
            }
        });

        burstDetailAdapter = new BurstDetailAdapter(new ArrayList());
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        detailXListView.setLayoutManager(layoutManager);
        // Refreshing belongs to the outer SmartRefreshLayout, so the list's own refresh is turned
        // off.
        detailXListView.setEnableRefresh(false);

        detailXListView.setAdapter(burstDetailAdapter);
        detailXListView.setOnRefreshMoreListener(this);

        emptyView = new EmptyView(activity).setTitle("抢个沙发");
        burstDetailAdapter.setEmptyView(emptyView);
        // Hidden until showData knows whether there are comments, so the 抢个沙发 view does not flash
        // before the first load.
        burstDetailAdapter.getEmptyView().setVisibility(View.GONE);

        // The id must be set before onRefresh so the first load asks for this item.
        getListPresenter().setItemId(getActivityParam().getId());

        onRefresh();

        //stat=0收藏按钮可点击
        detailBurstDetailBottomView.getStarView().setOnClickListener(this);
        // The header's star layout and the bottom bar's star share the onClick(View) handler
        // below.
        headView.getStarLayout().setOnClickListener(this);
        detailBurstDetailBottomView.getLikeView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!LoginHelper.getInstance().isLoggedIn()) {
                    launchActivity(LoginActivity.class);
                    return;
                }
                // A like is sent only when the loaded status shows 0; on success only the bottom
                // bar's count is raised, burstStatusInfo is left as loaded.
                if (burstStatusInfo.getLike() == 0) {
                    ApiRequests2.likeBurst(burstStatusInfo.getId(), new OnAPIListener() {
                        @Override
                        public void onSuccess() {
                            super.onSuccess();
                            detailBurstDetailBottomView.addLike();
                        }
                    });
                }

            }
        });

        detailBurstDetailBottomView.getBtnView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!LoginHelper.getInstance().isLoggedIn()) {
                    launchActivity(LoginActivity.class);
                    return;
                }
                // Swaps the bottom bar for the comment box, then focuses the edit text before
                // asking for the keyboard so it opens on that field.
                burstDetailCommentLayout.setVisibility(View.VISIBLE);
                detailBurstDetailBottomView.setVisibility(View.GONE);
                burstDetailCommentEdit.setFocusable(true);
                burstDetailCommentEdit.requestFocus();
                KeyboardUtil.showSoftInput(burstDetailCommentEdit);
            }
        });

        burstDetailCommentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                LogUtil.info(TAG, "len:" + editable.length());
                // At least one character makes the button solid and clickable; an empty field
                // makes it translucent and not clickable. Whitespace still counts here, but
                // onViewClicked trims it and refuses the post.
                if (editable.length() > 0) {
                    burstDetailCommentBtnView.setBackgroundColor(Color.parseColor("#ff2b70"));
                    burstDetailCommentBtnView.setClickable(true);
                } else {
                    burstDetailCommentBtnView.setBackgroundColor(Color.parseColor("#77ff2b70"));
                    burstDetailCommentBtnView.setClickable(false);
                }
            }
        });

        //键盘弹出监听
        setOnSoftInputOpenListener(new OnSoftInputOpenListener() {
            @Override
            public void onSoftInputOpen(boolean open) {
                LogUtil.info(TAG, "onSoftInputOpenListener open:" + open);
                // Keeps the comment box and bottom bar in step with the keyboard, so closing the
                // keyboard any way brings the bottom bar back.
                if (open) {
                    burstDetailCommentLayout.setVisibility(View.VISIBLE);
                    detailBurstDetailBottomView.setVisibility(View.GONE);
                    burstDetailCommentEdit.setFocusable(true);
                    burstDetailCommentEdit.requestFocus();
                } else {
                    burstDetailCommentLayout.setVisibility(View.GONE);
                    detailBurstDetailBottomView.setVisibility(View.VISIBLE);
                }
            }
        });

        //XListView滚动监听
        detailXListView.setOnScrollListener(new XListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int scrollState) {
                // Any scroll state change, starting a drag included, closes the keyboard.
                hideSoftInput();
            }
        });

    }

    @Override
    public XListView getListView() {
        return detailXListView;
    }

    @Override
    public BaseAdapter getAdapter() {
        return burstDetailAdapter;
    }

    @Override
    public void showData(BurstDetailData burstDetailData) {
        burstStatusInfo = burstDetailData.getInfo();
        headView.setData(burstDetailData);
        detailBurstDetailBottomView.setData(burstDetailData);

        // Each load sets the empty view afresh, so a refresh that returns comments hides a sofa
        // view left from an earlier empty load.
        if (burstDetailData.getList().size() > 0) {
            //如果有返回评论，清除前一次状态
            burstDetailAdapter.getEmptyView().setVisibility(View.GONE);
        } else {
            //无评论显示抢沙发图
            burstDetailAdapter.getEmptyView().setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showInfo(BurstDetailInfo burstDetailInfo) {
        // The header count is the adapter position of the first data row, which is where the new
        // comment lands: with one header, position is 1.
        final int position = burstDetailAdapter.getHeaderLayoutCount();

        LogUtil.info(TAG, "updateComment toPos:" + position);
        // The new comment goes to data index 0, the top of the comment list.
        burstDetailAdapter.getData().add(0, burstDetailInfo);
        burstDetailCommentEdit.setText("");
        // Posted 100 ms later so the scroll runs after the notifyDataSetChanged below has laid out
        // the new row.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                layoutManager.scrollToPositionWithOffset(position, ScreenUtils.getScreenHeight() + DensityUtil.dpToPx(35));
            }
        }, 100);
        burstDetailAdapter.notifyDataSetChanged();
        // A comment now exists, so the sofa view is hidden even if the list was empty before.
        burstDetailAdapter.getEmptyView().setVisibility(View.GONE);
        hideSoftInput();
    }

    @OnClick(R.id.burst_detail_comment_btn_view)
    public void onViewClicked() {
        if (!LoginHelper.getInstance().isLoggedIn()) {
            launchActivity(LoginActivity.class);
            return;
        }

        // Trimmed, so a comment of only spaces is rejected with the toast below.
        String content = burstDetailCommentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show("请输入评论");
            return;
        }
        ((IBurstDetailContract.Presenter) presenter).loadDetail(content);
    }

    @OnClick(R.id.navbar_back)
    public void onBackClicked() {
        onBackPressed();
    }

    @Override
    public void onClick(View view) {
        if (!LoginHelper.getInstance().isLoggedIn()) {
            launchActivity(LoginActivity.class);
            return;
        }

        // Only an unstarred item (star is 0) sends a request; the loading view stays up until
        // onFinish hides it.
        if (burstStatusInfo.getStar() == 0) {

            showLoading();
            ApiRequests2.starBurst(burstStatusInfo.getId(), new OnAPIListener() {
                @Override
                public void onSuccess() {
                    super.onSuccess();
                    // If the activity is closing, the star counts are left alone.
                    if (isFinishing()) return;
                    headView.addStar();
                    detailBurstDetailBottomView.addStar();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    hideLoading();
                }
            });
        }
    }


}
