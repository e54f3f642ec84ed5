/*
 * Shows one channel as a row of tabs over a ViewPager, with one ChannelFragment per entry in the
 * configured channel sort data. Each entry's title labels its tab. Each fragment gets its tab
 * index, that title and the activity's title as its channel, and later passes the channel to its
 * presenter as the search key. The tab layout is linked to the pager after the adapter is set, and
 * the activity runs with no presenter of its own.
 */
package com.dormerio.goods.channel;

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
import com.dormerio.common.interfaces.IExtraBasePresenter;
import com.dormerio.goods.channel.child.ChannelFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道
 */
public class ChannelActivity extends ExtraBaseActivity {

    @BindView(R.id.channel_sliding_tab_layout)
    TabLayout channelSlidingTabLayout;
    @BindView(R.id.channel_coupons_view_pager)
    ViewPager channelCouponsViewPager;

    private List<TabInfo> tabInfos;

    @Override
    protected void init(Bundle savedInstanceState) {
        setNavBarTitle(getActivityParam().getTitle());
        tabInfos = new ArrayList<>();
        List<AdInfo> list = ConfigHelper.getInstance().getChannelSortData();
        String[] tabItems = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            AdInfo adInfo = list.get(i);
            adInfo.setTitle(adInfo.getTitle());
            // Concatenating with "" turns a null title into the text "null" instead of a null
            // label.
            tabItems[i] = "" + adInfo.getTitle();
            SortInfo sortInfo = new SortInfo();
            sortInfo.setTitle(adInfo.getTitle());
            // Index i and the ad title go into the fragment's parameters; setChannel adds the
            // activity title, which ChannelFragment later reads as its search key.
            FragmentParamBean fragmentParamBean = new FragmentParamBean(i, adInfo.getTitle());
            fragmentParamBean.setChannel(getActivityParam().getTitle());
            ChannelFragment fragment = ChannelFragment.newFragment(ChannelFragment.class, fragmentParamBean);
            tabInfos.add(new TabInfo(fragment, sortInfo));
        }
        LogUtil.info(TAG, "viewpager size:" + tabInfos.size());
        // With n tabs the limit is n - 1, so every page stays alive once created. For one or zero
        // tabs the value is 0 or -1, and ViewPager raises it to its minimum of 1.
        channelCouponsViewPager.setOffscreenPageLimit(list.size() - 1);
        channelCouponsViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), tabInfos));
        channelSlidingTabLayout.setViewPager(channelCouponsViewPager);
    }

    /**
     * Returns the null from createPresenter, so this activity has no presenter.
     */
    public IBasePresenter initPresenter() {
        return createPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_channel;
    }

    public IExtraBasePresenter createPresenter() {
        return null;
    }
}
