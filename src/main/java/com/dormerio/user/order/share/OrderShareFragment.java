/*
 * Shows one outer order share tab as a second row of tabs, one per reward status tab from
 * ConfigHelper, each holding an OrderShareChildFragment. Each child gets a sort key chosen by its
 * index and the outer tab position from this fragment's own parameters, so it knows both its
 * status and its outer tab. The starting inner tab is the offset the activity passed in, and
 * offsetSecond tracks the inner tab the user pages to.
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
import com.base.widget.TabLayout;
import com.dormerio.R;
import com.dormerio.common.bean.AdInfo;
import com.dormerio.common.fragment.ExtraBaseFragment;
import com.dormerio.common.helper.ConfigHelper;
import com.dormerio.common.interfaces.IExtraBasePresenter;
import com.dormerio.user.order.share.child.OrderShareChildFragment;

import java.util.ArrayList;
import java.util.List;

/**
* @FileName: com.dormerio.user.order.share.OrderShareFragment.java
 */
public class OrderShareFragment extends ExtraBaseFragment<IExtraBasePresenter> {
    @BindView(R.id.order_child_sliding_tab_layout)
    TabLayout orderChildSlidingTabLayout;

    @BindView(R.id.order_child_view_pager)
    ViewPager orderChildViewPager;

    private List<TabInfo> tabInfoList;

    private int offset = 0;
    private int offsetSecond = 0;


    @Override
    protected void init(Bundle savedInstanceState) {
        tabInfoList = new ArrayList<>();
        List<AdInfo> infoList = ConfigHelper.getInstance().getRewardStatusTabs();
        int count = infoList.size();
        AdInfo adInfo;
        String[] titles = new String[count];
        for (int i = 0; i < count; i++) {
            adInfo = infoList.get(i);
            adInfo.setTitle(adInfo.getTitle());
            // Concatenating with an empty string turns a null title into the text null.
            titles[i] = adInfo.getTitle() + "";
            SortInfo sortInfo = new SortInfo();
            sortInfo.setTitle(adInfo.getTitle());
            FragmentParamBean fragmentParamBean = new FragmentParamBean();
            // The index picks the sort: 0 is unclaimed, 1 is claimed and 2 is invalid. A tab past
            // index 2 gets no sort set.
            switch (i) {
                case 0:
                    fragmentParamBean.setSort("unclaimed");
                    break;
                case 1:
                    fragmentParamBean.setSort("claimed");
                    break;
                case 2:
                    fragmentParamBean.setSort("invalid");
                    break;
            }
            // Every child gets the same position: the outer tab index this fragment was created
            // with.
            fragmentParamBean.setPosition(getParamBean().getPosition());
            tabInfoList.add(new TabInfo(OrderShareChildFragment.newFragment(OrderShareChildFragment.class,fragmentParamBean), sortInfo));
        }
        LogUtil.info(TAG,"viewpager size:"+tabInfoList.size());
        // Size minus one keeps all inner pages loaded. For example, 3 status tabs give a limit of
        // 2, so from any tab the other two stay alive.
        orderChildViewPager.setOffscreenPageLimit(tabInfoList.size() - 1);
        // getChildFragmentManager is used because these pages live inside this fragment rather
        // than directly in the activity.
        orderChildViewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), tabInfoList));
        orderChildSlidingTabLayout.setViewPager(orderChildViewPager);
        // Opens on the inner tab given by the offset from the parameters; for the outer tab the
        // activity targeted, this is its second_offset.
        orderChildViewPager.setCurrentItem(getParamBean().getOffset());
        orderChildViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Records the selected inner tab. The initial setCurrentItem runs before this
                // listener is registered, so it is not recorded.
                offsetSecond = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_share;
    }


    @Override
    public IExtraBasePresenter initPresenter() {
        return null;
    }
}
