/*
 * Income and expense detail screen. It builds one tab and one pager page per entry in
 * ConfigHelper's tab list, and each page is an InexChildFragment told its index. init fills the
 * tab list, hands it to the pager through ViewPagerAdapter, links the tab strip to the pager, then
 * requests a tip to fill the notice view.
 */
package com.dormerio.user.assets.inex;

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
import com.dormerio.common.api.ApiRequests2;
import com.dormerio.common.bean.AdInfo;
import com.dormerio.common.enumerate.TipEnum;
import com.dormerio.common.helper.ConfigHelper;
import com.dormerio.common.interfaces.IExtraBasePresenter;
import com.dormerio.common.interfaces.OnTipListener;
import com.dormerio.user.assets.inex.child.InexChildFragment;
import com.dormerio.widget.NoticeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 收支明细
 */
public class InexActivity extends ExtraBaseActivity {
    @BindView(R.id.inex_sliding_tab_layout)
    TabLayout inexSlidingTabLayout;
    @BindView(R.id.inex_view_pager)
    ViewPager inexViewPager;
    @BindView(R.id.inex_notice_view)
    NoticeView inexNoticeView;

    /**
     * Filled once in init, in the config list's order; a tab's index becomes the page position its
     * fragment receives.
     */
    private List<TabInfo> tabInfos;

    @Override
    protected void init(Bundle savedInstanceState) {
        tabInfos = new ArrayList<TabInfo>();

        List<AdInfo> list = ConfigHelper.getInstance().getInexTabs();
        int size = list.size();
        String[] titles = new String[size];

        for (int i = 0; i < size; i++) {
            AdInfo item = list.get(i);
            item.setTitle(item.getTitle());
            titles[i] = item.getTitle() + "";

            SortInfo sort = new SortInfo();
            sort.setTitle(item.getTitle());

            FragmentParamBean bean = new FragmentParamBean();
            // The index is the only value passed to the child; there it picks the list type
            // requested and the sign shown for amounts.
            bean.setPosition(i);

            tabInfos.add(new TabInfo(InexChildFragment.newFragment(InexChildFragment.class, bean), sort));
        }

        // Keeps every other page alive: with 3 tabs the limit is 2, so no fragment is destroyed.
        // With 1 tab the value is 0, which ViewPager raises to its minimum of 1.
        inexViewPager.setOffscreenPageLimit(size - 1);
        LogUtil.info(TAG, "viewpager size:" + tabInfos.size());

        inexViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), tabInfos));
        inexSlidingTabLayout.setViewPager(inexViewPager);

        ApiRequests2.getTip(TipEnum.INEX, new OnTipListener() {
            @Override
            public void onTip(AdInfo adInfo) {
                inexNoticeView.setData(adInfo);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inex;
    }

    @Override
    public IExtraBasePresenter createPresenter() {
        return null;
    }
}
