/*
 * Hosts a two-tab pager whose pages are both PromotionFragment instances, told apart only by the
 * position carried in their FragmentParamBean. init builds the tab list, hands it to a
 * ViewPagerAdapter on the child fragment manager, links the tab strip to the pager and reports
 * each page selection as an analytics event. The presenter is a BurstPresenter built around this
 * fragment as its view, and the bound views are filled before init runs.
 */
package com.dormerio.main.burst;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.base.adapter.ViewPagerAdapter;
import com.base.bean.FragmentParamBean;
import com.base.bean.SortInfo;
import com.base.bean.TabInfo;
import com.base.interfaces.IBasePresenter;
import com.base.util.LogUtil;
import com.base.util.StatusBarUtil;
import com.base.widget.TabLayout;
import com.dormerio.R;
import com.dormerio.common.fragment.ExtraBaseFragment;
import com.dormerio.common.helper.UmengHelper;
import com.dormerio.main.burst.promotion.PromotionFragment;

import java.util.ArrayList;
import java.util.List;

public class BurstFragment extends ExtraBaseFragment<IBurstContract.Presenter> implements IBurstContract.View {
    @BindView(R.id.burst_head_view)
    BurstHeadView burstHeadView;
    @BindView(R.id.burst_sliding_tab_layout)
    TabLayout burstSlidingTabLayout;
    @BindView(R.id.burst_view_pager)
    ViewPager burstViewPager;
    @BindView(R.id.burst_navbar_layout)
    RelativeLayout burstNavbarLayout;

    /**
     * Tab order here is page order: index 0 is 活动 and index 1 is 好物.
     */
    private List<TabInfo> tabInfoList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_burst;
    }

    @Override
    public IBasePresenter initPresenter() {
        return new BurstPresenter(this);
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        StatusBarUtil.setNavBarBackground(burstNavbarLayout);

        tabInfoList = new ArrayList<>();
        SortInfo sortInfo = new SortInfo();
        sortInfo.setTitle("活动");
        FragmentParamBean bean = new FragmentParamBean();
        bean.setPosition(0);
        // The position in the bean is the only value that differs between the two
        // PromotionFragment instances.
        tabInfoList.add(new TabInfo(PromotionFragment.newFragment(PromotionFragment.class, bean), sortInfo));

        SortInfo sortInfo1 = new SortInfo();
        sortInfo1.setTitle("好物");
        FragmentParamBean bean1 = new FragmentParamBean();
        bean1.setPosition(1);
        tabInfoList.add(new TabInfo(PromotionFragment.newFragment(PromotionFragment.class, bean1), sortInfo1));
        LogUtil.info(TAG, "viewpager size:" + tabInfoList.size());
        // The child fragment manager is used because the pages are nested inside this fragment, so
        // their lifecycle follows this fragment's.
        burstViewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), tabInfoList));
        // Runs after setAdapter, so the adapter is already in place when the tab strip is linked.
        burstSlidingTabLayout.setViewPager(burstViewPager);

        burstViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Event names carry the page index, e.g. selecting the second tab sends
                // tab4_page1.
                UmengHelper.getInstance().onEvent("tab4_page" + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }
}
