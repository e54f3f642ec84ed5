/*
 * Screen that lists video channels the user can watch to earn T coins, with a banner and tip
 * header and a Q&A footer. init sets up the list, the header, the footer and the tap handler, then
 * starts the first load. The showData view callback prepares each channel's ad through AdHelper
 * and fills the header and footer. A tap passes a network check, an optional mobile-data prompt
 * and a server status check before AdHelper plays the ad. The tapped position is kept so that a
 * later PicEvent refreshes that row's status.
 */
package com.dormerio.user.ad;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.base.adapter.BaseAdapter;
import com.base.dialog.TipDialog;
import com.base.interfaces.IBasePresenter;
import com.base.request.interfaces.OnRespListener;
import com.base.util.JsonUtil;
import com.base.util.LogUtil;
import com.base.util.ScreenUtils;
import com.base.util.ToastUtil;
import com.base.widget.XListView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dormerio.R;
import com.dormerio.common.activity.ExtraListBaseActivity;
import com.dormerio.common.api.ApiRequests2;
import com.dormerio.common.bean.VideoChannelInfo;
import com.dormerio.common.bean.VideoCheckBean;
import com.dormerio.common.bean.VideoData;
import com.dormerio.common.enumerate.AdTypeEnum;
import com.dormerio.common.event.PicEvent;
import com.dormerio.common.helper.AdHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 看视频赚t币
 */
public class AdActivity extends ExtraListBaseActivity implements IAdContract.View {

    @BindView(R.id.x_list_view)
    XListView xListView;

    AdAdapter adAdapter;
    AdHeadView headView;
    AdFootView footView;

    /**
     * Index of the last tapped row; -1 until the first tap, so onEvent ignores events that arrive
     * before any tap.
     */
    private int clickedPosition = -1;

    @Override
    public IBasePresenter createPresenter() {
        // Delegates to buildPresenter, so the presenter type can be changed by overriding that
        // single public method.
        return buildPresenter();
    }

    @Override
    public boolean hasNavBar() {
        return true;
    }

    public IAdContract.Presenter buildPresenter() {
        return new AdPresenter(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setNavBarTitle("看视频赚T币");
        // Starts empty; the header and footer are added to this adapter, so they scroll together
        // with the rows.
        adAdapter = new AdAdapter(new ArrayList<VideoChannelInfo>());
        xListView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        xListView.setAdapter(adAdapter, false);
        // Pull-to-refresh is off, so the list is loaded only by the onRefresh call at the end of
        // init.
        xListView.setRefreshEnabled(false);

        headView = new AdHeadView(context);
        adAdapter.addHeaderView(headView);
        footView = new AdFootView(context);
        adAdapter.addFooterView(footView);

        adAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showLoading();
                // Stored before any check, so onEvent can re-query this row even when the tap ends
                // at the network toast or the mobile-data dialog.
                clickedPosition = position;
                LogUtil.info(tag, "position:" + position);
                final VideoChannelInfo channelInfo = (VideoChannelInfo) adapter.getData().get(position);
                LogUtil.info(tag, "adInfo:" + JsonUtil.toJson(channelInfo));
                // With no connection, the spinner is dropped and a toast is shown, and no request
                // is made.
                if (!ScreenUtils.isNetworkConnected(context)) {
                    hideLoading();
                    ToastUtil.showResText(R.string.bad_network);
                    return;
                }

                // on mobile data, ask once before playing
                if (ScreenUtils.isMobileNetwork()) {
                    // The prompt appears only while AdHelper is not enabled; confirming enables
                    // it, so later taps on mobile data go straight to the status check.
                    if (!AdHelper.getInstance().isEnabled()) {
                        hideLoading();
                        final TipDialog tipDialog = new TipDialog(context);
                        tipDialog.setContent("您正在使用手机流量，继续观看将耗费您的流量使用")
                                .setConfirmText("继续观看")
                                .setCancelText("取消观看")
                                .showWithButtons()
                                .setConfirmListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        tipDialog.dismiss();
                                        AdHelper.getInstance().setEnabled(true);
                                        checkChannelStatus(channelInfo);
                                    }
                                }).setCancelListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tipDialog.dismiss();
                            }
                        });

                    } else {
                        checkChannelStatus(channelInfo);
                    }
                } else {
                    checkChannelStatus(channelInfo);
                }
            }
        });

        showLoading();
        // onRefresh comes from the list base class and triggers the first load.
        onRefresh();

    }

    /**
     * Asks the server whether this channel can play now. On a successful reply with data, the
     * row's status is updated and the list redrawn; a non-empty tip in the reply stops there,
     * otherwise AdHelper plays the channel's ad. A reply that is not successful, or has no data,
     * leaves the row unchanged and plays nothing.
     */
    private void checkChannelStatus(final VideoChannelInfo channel) {
        showLoading();
        ApiRequests2.checkVideo(context, channel.getChannel(), new OnRespListener<VideoCheckBean>() {
            @Override
            public void onSuccess(VideoCheckBean videoCheckBean) {
                hideLoading();
                if (videoCheckBean.isSuccess()) {
                    if (videoCheckBean.getData() == null) {
                        return;
                    }

                    channel.setStatus(videoCheckBean.getData().getStatus());
                    adAdapter.notifyDataSetChanged();

                    if (!TextUtils.isEmpty(videoCheckBean.getData().getTip())) {
                        return;
                    }
                    AdHelper.getInstance().playAd(context, channel.getChannel());
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                hideLoading();
            }
        });

    }

    @Override
    public XListView getListView() {
        return xListView;
    }

    @Override
    public BaseAdapter getAdapter() {
        return adAdapter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ad;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the shared AdHelper singleton when the screen closes, since the singleton
        // outlives this activity.
        AdHelper.getInstance().reset();
    }

    @Override
    public void showData(VideoData videoData) {
        // Each channel key is mapped to an AdTypeEnum, and that ad is prepared through AdHelper
        // before the header and footer receive the same data.
        List<VideoChannelInfo> list = videoData.getList();

        for (int i = 0; i < list.size(); i++) {
            final VideoChannelInfo info = list.get(i);
            AdHelper.getInstance().showAd(context, AdTypeEnum.getEnum(info.getChannel()));
        }

        headView.setData(videoData);
        footView.setData(videoData);
    }

    /**
     * Handles a PicEvent by re-checking only the last tapped channel and updating its status
     * without playing anything. The guards skip the check when no row was tapped or the list is
     * now too short: with clickedPosition 3 and 3 items, 3 <= 3 returns early.
     */
    @Subscribe
    public void onEvent(PicEvent event) {
        LogUtil.info(tag, "onResume position:" + clickedPosition);

        if (clickedPosition < 0) {
            return;
        }

        if (adAdapter.getData().size() <= clickedPosition) {
            return;
        }

        final VideoChannelInfo channelInfo = (VideoChannelInfo) adAdapter.getData().get(clickedPosition);
        // Uses checkVideoWithTip with false, unlike the tap path's checkVideo; a failed or empty
        // reply leaves the row as it is.
        ApiRequests2.checkVideoWithTip(context, channelInfo.getChannel(), false, new OnRespListener<VideoCheckBean>() {
            @Override
            public void onSuccess(VideoCheckBean videoCheckBean) {
                if (videoCheckBean.isSuccess()) {
                    if (videoCheckBean.getData() == null) {
                        return;
                    }
                    channelInfo.setStatus(videoCheckBean.getData().getStatus());
                    adAdapter.notifyDataSetChanged();
                }
            }
        });

    }
}
