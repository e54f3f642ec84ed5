/*
 * Shows the user's track list as a paged list of goods, backed by a TrackPresenter whose results
 * fill a TrackAdapter. init sets up the list and starts the first refresh. After the user
 * confirms, the clear button asks the server to remove every entry and then empties the adapter
 * locally instead of reloading. The clear button is visible only while the last refresh count, or
 * the adapter size after a single removal, is above zero. A TrackChangedEvent posted by the
 * adapter triggers that second check.
 */
package com.dormerio.user.track;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.adapter.BaseAdapter;
import com.base.dialog.TipDialog;
import com.base.widget.BtnView;
import com.base.widget.XListView;
import com.dormerio.R;
import com.dormerio.common.activity.ExtraListBaseActivity;
import com.dormerio.common.api.ApiRequests2;
import com.dormerio.common.enumerate.LoginEnum;
import com.dormerio.common.helper.LoginHelper;
import com.dormerio.common.interfaces.OnAPIListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

/**
 * 我的足迹
 */
public class TrackActivity extends ExtraListBaseActivity implements ITrackContract.View {
    @BindView(R.id.x_list_view)
    XListView xListView;
    @BindView(R.id.clear_btn_view)
    BtnView clearBtnView;

    private TrackAdapter trackAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_track;
    }

    @Override
    protected CharSequence getEmptyTitleText() {
        return getEmptyTitle();
    }

    /**
     * Protected, so a subclass can replace the empty-state title string without overriding
     * getEmptyTitleText.
     */
    protected String getEmptyTitle() {
        return "暂无足迹";
    }

    @Override
    public ITrackContract.Presenter createPresenter() {
        return new TrackPresenter(this);
    }

    @Override
    protected int getEmptyImgResId() {
        return R.mipmap.empty_exchange;
    }

    @Override
    protected CharSequence getEmptyBtnText() {
        return "快去看看，领券还有返利 >>";
    }

    @Override
    protected void onEmptyBtnClickListener() {
        LoginHelper.getInstance().navigateAfterLogin(activity, LoginEnum.INDEX.getCode());
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Starts with no rows; rows arrive through the presenter after the onRefresh call below.
        trackAdapter = new TrackAdapter(new ArrayList());
        xListView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        xListView.setAdapter(trackAdapter);

        // The activity itself receives the list view's refresh and load-more, cart and scroll
        // callbacks.
        xListView.setOnRefreshMoreListener(this);

        xListView.setOnCartListener(this);
        xListView.setOnScrollListener(this);

        // Starts the first page load once the layout manager, adapter and listeners are all in
        // place.
        onRefresh();
    }

    @Override
    public XListView getListView() {
        return xListView;
    }

    @Override
    public BaseAdapter getAdapter() {
        return trackAdapter;
    }

    @OnClick(R.id.clear_btn_view)
    public void onViewClicked() {
        TipDialog tipDialog = new TipDialog(activity);
        tipDialog.setContent("确定要清空足迹吗？")
                .setContentGravity(Gravity.CENTER)
                .setConfirmText("确定")
                .setCancelText("取消")
                .setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The loading indicator is hidden only from onFinish below.
                        showLoading();
                        ApiRequests2.unTrackAllCommodity(new OnAPIListener() {
                            @Override
                            public void onSuccess() {
                                super.onSuccess();

                                // Dismissed before the isFinishing check, so the dialog is closed
                                // even when the activity is going away.
                                tipDialog.dismiss();

                                // The response can arrive after the activity started finishing;
                                // view updates are skipped in that case.
                                if (isFinishing()) {
                                    return;
                                }

                                // Clears locally rather than refreshing: hides the clear button,
                                // empties the adapter and shows the empty state.
                                clearBtnView.setVisibility(View.GONE);
                                trackAdapter.setNewData(new ArrayList());
                                showEmpty();
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();

                                if (isFinishing()) {
                                    return;
                                }

                                hideLoading();
                            }
                        });
                    }
                })
                .showWithButtons();
    }

    @Override
    public void onRefreshFinish(int count) {
        super.onRefreshFinish(count);
        // count is the number of rows from the last load; for example 0 hides the clear button and
        // 5 shows it.
        if (count <= 0) {
            clearBtnView.setVisibility(View.GONE);
        } else {
            clearBtnView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Posted by TrackAdapter after one item is removed; passing the current adapter size makes
     * removing the last row hide the clear button.
     */
    @Subscribe
    public void onEvent(TrackChangedEvent changedEvent){
        onRefreshFinish(trackAdapter.getData().size());
    }
}
