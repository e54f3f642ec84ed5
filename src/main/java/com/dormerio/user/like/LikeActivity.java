/*
 * Builds a tabbed like screen from the tab entries ConfigHelper supplies. init reads each entry's
 * title. The first entry becomes a LikeGoodsFragment page and the second a LikeBurstFragment page;
 * entries past the second get no page. The pages go into a ViewPager adapter, and the sliding tab
 * layout is attached to that pager so tabs and pages follow each other. No presenter is created.
 */
package com.dormerio.user.like;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.base.adapter.ViewPagerAdapter;
import com.base.bean.SortInfo;
import com.base.bean.TabInfo;
import com.base.util.LogUtil;
import com.base.widget.TabLayout;
import com.dormerio.R;
import com.dormerio.common.activity.ExtraBaseActivity;
import com.dormerio.common.bean.AdInfo;
import com.dormerio.common.helper.ConfigHelper;
import com.dormerio.common.interfaces.IExtraBasePresenter;
import com.dormerio.user.like.burst.LikeBurstFragment;
import com.dormerio.user.like.goods.LikeGoodsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 喜欢
 */

public class LikeActivity extends ExtraBaseActivity {

    @BindView(R.id.like_sliding_tab_layout)
    TabLayout likeSlidingTabLayout;
    @BindView(R.id.like_view_pager)
    ViewPager likeViewPager;

    private List<TabInfo> tabs;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_like;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tabs = new ArrayList<TabInfo>();
        List<AdInfo> likeTlakTabs = ConfigHelper.getInstance().getLikeTabs();

        int size = likeTlakTabs.size();
        String[] titles = new String[size];


        AdInfo adInfo;
        for (int i = 0; i < size; i++) {
            adInfo = likeTlakTabs.get(i);
            adInfo.setTitle(adInfo.getTitle());
            titles[i] = adInfo.getTitle() + "";

            SortInfo sortInfo = new SortInfo();
            sortInfo.setTitle(adInfo.getTitle());
            // Only indexes 0 and 1 add a page, so three configured entries still give a pager of
            // two pages.
            if (i == 0){
                tabs.add(new TabInfo(new LikeGoodsFragment(), sortInfo));

            }else if (i==1){
                tabs.add(new TabInfo(new LikeBurstFragment(), sortInfo));

            }
        }

        // The logged page count can be smaller than the number of configured entries.
        LogUtil.info(TAG, "viewpager size:" + tabs.size());

        // The offscreen limit is one less than the entry count, so with two entries the limit is 1
        // and the other page stays loaded.
        likeViewPager.setOffscreenPageLimit(likeTlakTabs.size() - 1);
        likeViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), tabs));

        likeSlidingTabLayout.setViewPager(likeViewPager);
    }

    @Override
    public IExtraBasePresenter createPresenter() {
        return null;
    }
}
