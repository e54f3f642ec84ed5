/*
 * Hosts the rebate mall screen: a category list, and a second list with the ads of the selected
 * category. Setup happens once on the first lazy load, which also shows loading and asks the
 * presenter for data; the presenter answers through update, which fills both lists. Tapping a
 * category moves the selection and swaps the ad list. Pull-to-refresh and retry both request
 * again, and a tapped ad is tracked and handed to SkipUtil for navigation.
 */
package com.dormerio.main.mallRebate;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.interfaces.IBasePresenter;
import com.base.util.JsonUtil;
import com.base.util.LogUtil;
import com.base.util.StatusBarUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dormerio.R;
import com.dormerio.common.api.WebUrls;
import com.dormerio.common.bean.AdInfo;
import com.dormerio.common.bean.MallRebateData;
import com.dormerio.common.bean.MallRebateInfo;
import com.dormerio.common.fragment.ExtraBaseFragment;
import com.dormerio.common.helper.UmengHelper;
import com.dormerio.common.util.SkipUtil;
import com.dormerio.h5.H5Activity;

import java.util.ArrayList;

/**
 * 返利商城
 */
public class MallRebateFragment extends ExtraBaseFragment<IMallRebateContract.Presenter> implements IMallRebateContract.View {

    @BindView(R.id.mall_first_recycler_view)
    RecyclerView mallFirstRecyclerView;
    @BindView(R.id.mall_second_recycler_view)
    RecyclerView mallSecondRecyclerView;
    @BindView(R.id.mall_rebate_navbar_back)
    ImageView navbarBack;
    @BindView(R.id.mall_rebate_navbar_layout)
    RelativeLayout mallRebateNavbarLayout;
    @BindView(R.id.mall_refresh_layout)
    SmartRefreshLayout mallRefreshLayout;

    /**
     * Both adapters are created in initLazyLoad, and update and the click listeners rely on them
     * existing by then.
     */
    MallFirstAdapter firstAdapter;
    MallSecondAdapter secondAdapter;

    @Override
    protected void init(Bundle savedInstance) {

    }

    @Override
    public IBasePresenter initPresenter() {
        return new MallRebatePresenter(this);
    }

    @Override
    protected void initLazyLoad() {
        super.initLazyLoad();

        // A null first adapter means the screen was never set up, so later lazy loads neither
        // rebuild the adapters nor start a second request.
        if (firstAdapter == null) {

            StatusBarUtil.setNavBarBackground(mallRebateNavbarLayout);
            // The back arrow shows only when the parameter bean exists and has type 1; otherwise
            // it stays hidden.
            if (getParamBean() != null && getParamBean().getType() == 1) {
                navbarBack.setVisibility(View.VISIBLE);
            } else {
                navbarBack.setVisibility(View.GONE);
            }

            firstAdapter = new MallFirstAdapter(new ArrayList());
            mallFirstRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            mallFirstRecyclerView.setAdapter(firstAdapter);
            firstAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    LogUtil.info(TAG, "======== data:" + "position:" + position);
                    MallRebateInfo itemData = (MallRebateInfo) firstAdapter.getItem(position);
                    UmengHelper.getInstance().onEventWithLabel("mallrebate_first", itemData.getStamp());

                    // Tapping the category that is already selected does nothing, so the lists are
                    // not rebuilt.
                    if (itemData.getStatus() == 1) {
                        return;
                    }

                    // Marks the tapped entry selected and every other one unselected. With four
                    // entries and position 2, entries 0, 1 and 3 get status 0 and entry 2 gets
                    // status 1.
                    for (int i = 0; i < firstAdapter.getData().size(); i++) {
                        MallRebateInfo subItem =
                                (MallRebateInfo) firstAdapter.getItem(i);
                        LogUtil.info(TAG, "i:" + i + ",position：" + position);
                        if (i == position) {
                            subItem.setStatus(1);
                        } else {
                            subItem.setStatus(0);
                        }
                    }
                    LogUtil.info(TAG, "======== data:" + JsonUtil.toJson(firstAdapter.getData()));
                    // The whole list is redrawn because both the old and the new selected cells
                    // change their look.
                    firstAdapter.notifyDataSetChanged();
                    // The second list is replaced by the tapped category's own ad list.
                    secondAdapter.setNewData(((MallRebateInfo) firstAdapter.getItem(position)).getList());
                }
            });

            secondAdapter = new MallSecondAdapter(new ArrayList());
            mallSecondRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            mallSecondRecyclerView.setAdapter(secondAdapter);
            secondAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    AdInfo adInfo = (AdInfo) adapter.getItem(position);
                    UmengHelper.getInstance().onEventWithLabel("mallrebate_second", adInfo.getStamp());
                    SkipUtil.navigate(self, adInfo);
                }
            });

            mallRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    // The refresh spinner keeps turning until update calls finishRefresh.
                    getPresenter().requestData();
                }
            });

            // The loading view is shown before the first request, as onRetry also does.
            showLoading();
            getPresenter().requestData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mall_rebate;
    }

    @OnClick({R.id.mall_rebate_navbar_back, R.id.mall_rebate_navbar_rebate_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mall_rebate_navbar_back:
                self.onBackPressed();
                break;
            case R.id.mall_rebate_navbar_rebate_txt:
                // Tracks the tap on the rebate text, then opens the default rebate page in an
                // H5Activity.
                UmengHelper.getInstance().onEventWithLabel("mallrebate", "use");
                self.launchActivityWithUrl(H5Activity.class, WebUrls.defaultRebateUrl());
                break;
        }
    }

    @Override
    public void update(MallRebateData mallRebateData) {
        // Ends any pull-to-refresh in progress, whether update came from the first load or from a
        // refresh.
        mallRefreshLayout.finishRefresh();
        // The presenter has already marked the first entry selected, so the new list draws with
        // that entry highlighted.
        firstAdapter.setNewData(mallRebateData.getList());
        // Shows the ads of index 0, matching the presenter marking that entry selected. A list
        // without categories shows no ads.
        secondAdapter.setNewData(mallRebateData.getList().isEmpty() ? new ArrayList() : mallRebateData.getList().get(0).getList());
    }

    @Override
    public void onRetry() {
        super.onRetry();
        showLoading();
        // Retry follows the same path as the first load: the loading view, then a fresh request
        // whose answer arrives in update.
        getPresenter().requestData();
    }
}
