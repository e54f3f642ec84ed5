/*
 * Builds a tabbed order screen with one OrderFragment per tab entry from ConfigHelper, hosted in a
 * ViewPager that is linked to the TabLayout. The activity parameter's offset chooses the first
 * page, and its second_offset is passed only to that page's fragment. Each later page change is
 * posted on the default EventBus as a PageSelectedEvent. A tip fetched for the ORDER type fills
 * the notice view.
 */
package com.dormerio.user.order;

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
import com.dormerio.user.order.taobao.OrderFragment;
import com.dormerio.widget.NoticeView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderActivity extends ExtraBaseActivity {

    @BindView(R.id.navbar_order_sliding_tab_layout)
    TabLayout navbarOrderSlidingTabLayout;
    @BindView(R.id.order_view_pager)
    ViewPager orderViewPager;
    @BindView(R.id.order_notice_view)
    NoticeView orderNoticeView;

    /**
     * Fragment and title pairs in the same order as the configured tab entries; index i is tab
     * position i and is the list given to the pager adapter.
     */
    private List<TabInfo> tabs;

    @Override
    public IBasePresenter createPresenter() {
        return createExtraPresenter();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tabs = new ArrayList<>();
        List<AdInfo> infos = ConfigHelper.getInstance().getOrderTabs();
        int len = infos.size();

        LogUtil.info(TAG, "offset:" + getActivityParam().getOffset() + ",second_offset" + getActivityParam().getSecond_offset());
        // Each config entry becomes one tab, and its index i is stored in the fragment's parameter
        // bean as its position.
        for (int i = 0; i < len; i++) {
            AdInfo adInfo = infos.get(i);
            adInfo.setTitle(adInfo.getTitle());
            SortInfo sortInfo = new SortInfo();
            sortInfo.setTitle(adInfo.getTitle());
            FragmentParamBean paramBean = new FragmentParamBean();
            paramBean.setPosition(i);
            // only the initially selected tab receives the second-level offset
            if (getActivityParam().getOffset() == i) {
                paramBean.setOffset(getActivityParam().getSecond_offset());
            }
            tabs.add(new TabInfo(OrderFragment.newFragment(OrderFragment.class, paramBean), sortInfo));
        }

        // Keeps every other page alive so switching tabs does not recreate their fragments; with
        // three tabs the limit is 2.
        orderViewPager.setOffscreenPageLimit(tabs.size()-1);
        LogUtil.info(TAG, "viewpager size:" + tabs.size());

        orderViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), tabs));
        navbarOrderSlidingTabLayout.setViewPager(orderViewPager);

        // The first page is chosen before the listener is added, so this initial selection posts
        // no PageSelectedEvent.
        orderViewPager.setCurrentItem(getActivityParam().getOffset());
        orderViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Subscribers receive the newly selected index, which matches the position stored
                // in that tab fragment's parameter bean.
                EventBus.getDefault().post(new PageSelectedEvent(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Requests the ORDER tip; the listener puts the returned AdInfo into the notice view.
        ApiRequests2.getTip(TipEnum.ORDER, new OnTipListener() {
            @Override
            public void onTip(AdInfo adInfo) {
                orderNoticeView.setData(adInfo);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected int getNavBarLayoutId() {
        return R.layout.navbar_order;
    }

    /**
     * Returns null, so createPresenter also gives null for this screen.
     */
    public IExtraBasePresenter createExtraPresenter() {
        return null;
    }
}
