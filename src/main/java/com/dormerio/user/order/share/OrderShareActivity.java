/*
 * Builds the order share screen: one outer tab per order tab from ConfigHelper, each holding an
 * OrderShareFragment, plus a notice banner filled from a tip request. The activity parameters
 * choose the starting outer tab (offset). Only that tab's fragment receives second_offset, which
 * it uses to pick its own starting inner tab. Later page changes are broadcast on EventBus as
 * PageSelectedEvent, carrying the selected outer index.
 */
package com.dormerio.user.order.share;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.base.adapter.ViewPagerAdapter;
import com.base.bean.FragmentParamBean;
import com.base.bean.SortInfo;
import com.base.bean.TabInfo;
import com.base.util.LogUtil;
import com.base.interfaces.IBasePresenter;
import com.base.widget.TabLayout;
import com.dormerio.R;
import com.dormerio.common.activity.ExtraBaseActivity;
import com.dormerio.common.api.ApiRequests2;
import com.dormerio.common.bean.AdInfo;
import com.dormerio.common.enumerate.TipEnum;
import com.dormerio.common.helper.ConfigHelper;
import com.dormerio.common.interfaces.IExtraBasePresenter;
import com.dormerio.common.interfaces.OnTipListener;
import com.dormerio.user.order.PageSelectedEvent;
import com.dormerio.widget.NoticeView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
* @FileName: com.dormerio.user.order.share.OrderShareActivity.java
 */
public class OrderShareActivity extends ExtraBaseActivity {
    @BindView(R.id.navbar_order_share_sliding_tab_layout)
    TabLayout navbarOrderSlidingTabLayout;

    @BindView(R.id.order_share_notice_view)
    NoticeView orderNoticeView;

    @BindView(R.id.order_share_view_pager)
    ViewPager orderViewPager;

    private List<TabInfo> tabInfos;

    @Override
    public IBasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tabInfos = new ArrayList<>();
        List<AdInfo> infoList = ConfigHelper.getInstance().getOrderTabs();
        int count = infoList.size();
        AdInfo adInfo;
        LogUtil.info(TAG,"offset:"+getActivityParam().getOffset()+",second_offset"+getActivityParam().getSecond_offset());
        for (int i = 0; i < count; i++) {
            adInfo = infoList.get(i);
            adInfo.setTitle(adInfo.getTitle());
            SortInfo sortInfo = new SortInfo();
            sortInfo.setTitle(adInfo.getTitle());
            FragmentParamBean fragmentParamBean = new FragmentParamBean();
            // The index tells each fragment which outer tab it belongs to; OrderShareFragment
            // passes it on to its child fragments.
            fragmentParamBean.setPosition(i);
            // For example, offset 1 and second_offset 2 give only the fragment at index 1 an
            // offset of 2, so that tab opens on its third inner tab. The other tabs keep the
            // bean's starting offset.
            if(getActivityParam().getOffset()==i){
                fragmentParamBean.setOffset(getActivityParam().getSecond_offset());
            }
            tabInfos.add(new TabInfo(OrderShareFragment.newFragment(OrderShareFragment.class,fragmentParamBean), sortInfo));
        }
        // A limit of size minus one keeps every tab's fragment alive. For example, 4 tabs give a
        // limit of 3, so from any tab the other three stay loaded.
        orderViewPager.setOffscreenPageLimit(tabInfos.size() - 1);
        LogUtil.info(TAG,"viewpager size:"+tabInfos.size());
        orderViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), tabInfos));
        navbarOrderSlidingTabLayout.setViewPager(orderViewPager);
        // The adapter and tab layout are set first, so the jump to the starting tab lands on a
        // page that already exists.
        orderViewPager.setCurrentItem(getActivityParam().getOffset());
        // The listener is added after setCurrentItem, so the initial jump posts no
        // PageSelectedEvent; only later page changes do.
        orderViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                EventBus.getDefault().post(new PageSelectedEvent(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //订单提醒
        ApiRequests2.getTip(TipEnum.ORDER_SHARE, new OnTipListener() {
            @Override
            public void onTip(AdInfo adInfo) {
                // The banner is filled whenever the tip callback delivers an AdInfo.
                orderNoticeView.setData(adInfo);
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_share;
    }

    @Override
    protected int getNavBarLayoutId() {
        return R.layout.navbar_order_share;
    }

    public IExtraBasePresenter newPresenter() {
        return null;
    }
}
