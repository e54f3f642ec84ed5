/*
 * Builds the invite detail screen as a swipeable set of tabs, one per entry in the invite detail
 * tab config. Each tab gets its own InviteDetailFragment holding its index, the ViewPager holds
 * all the fragments, and the tab strip is bound to that pager so the two stay in step.
 */
package com.dormerio.user.invite.detail;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.base.adapter.ViewPagerAdapter;
import com.base.bean.FragmentParamBean;
import com.base.bean.SortInfo;
import com.base.bean.TabInfo;
import com.base.interfaces.IBasePresenter;
import com.base.util.LogUtil;
import com.base.widget.TabLayout;
import com.dormerio.R;
import com.dormerio.common.activity.ExtraBaseActivity;
import com.dormerio.common.bean.AdInfo;
import com.dormerio.common.helper.ConfigHelper;
import com.dormerio.user.invite.detail.child.InviteDetailFragment;

import java.util.ArrayList;
import java.util.List;

public class InviteDetailActivity extends ExtraBaseActivity {

    @BindView(R.id.invite_detail_sliding_tab_layout)
    TabLayout inviteDetailSlidingTabLayout;
    @BindView(R.id.invite_detail_view_pager)
    ViewPager inviteDetailViewPager;

    //TABS
    private List<TabInfo> tabInfoList;

    @Override
    public IBasePresenter createPresenter() {
        return newPresenter();
    }

    public IInviteDetailContract.Presenter newPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tabInfoList = new ArrayList();

        // The tab count follows the config list; one page and one tab title are made for each
        // entry, in order.
        List<AdInfo> infoList = ConfigHelper.getInstance().getInviteDetailTabs();
        int len = infoList.size();
        String[] adUrls = new String[len];
        for (int i = 0; i < len; i++) {
            AdInfo adInfo = infoList.get(i);
            adInfo.setTitle(adInfo.getTitle());
            adUrls[i] = adInfo.getTitle() + "";
            SortInfo sortInfo = new SortInfo();
            sortInfo.setTitle(adInfo.getTitle());
            FragmentParamBean fragmentParamBean = new FragmentParamBean();
            // The index is given to the fragment so it knows which tab it shows.
            fragmentParamBean.setPosition(i);
            tabInfoList.add(new TabInfo(InviteDetailFragment.newFragment(InviteDetailFragment.class, fragmentParamBean), sortInfo));
        }

        // Keeps every page except the current one in memory, so tabs keep their state; with 3 tabs
        // the limit is 2. ViewPager treats a limit below 1 as 1, so 0 or 1 tabs still work.
        inviteDetailViewPager.setOffscreenPageLimit(len - 1);

        LogUtil.info(TAG, "viewpager size:" + tabInfoList.size());
        inviteDetailViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), tabInfoList));
        // Runs after the adapter is set, because the tab strip reads its titles and count from the
        // pager's adapter.
        inviteDetailSlidingTabLayout.setViewPager(inviteDetailViewPager);
    }
}
