/*
 * Builds a tabbed coupon screen from the coupon categories held by ConfigHelper, one tab per
 * category entry. Each entry's title becomes the tab header, and its type is packed into a
 * FragmentParamBean for a GoodCouponsFragment that loads that category's coupons. The tabs feed a
 * ViewPagerAdapter, and the tab strip is then tied to the pager; the views come from the binding
 * class.
 */
package com.dormerio.goodCoupons;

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
import com.dormerio.goodCoupons.child.GoodCouponsFragment;

import java.util.ArrayList;
import java.util.List;

public class GoodCouponsActivity extends ExtraBaseActivity {

    public IBasePresenter initPresenter() {
        // Returns whatever createPresenter gives, which here is null.
        return createPresenter();
    }

    public IExtraBasePresenter createPresenter() {
        return null;
    }

    @BindView(R.id.good_coupons_sliding_tab_layout)
    TabLayout goodCouponsSlidingTabLayout;
    @BindView(R.id.good_coupons_view_pager)
    ViewPager goodCouponsViewPager;

    private List<TabInfo> tabs;

    @Override
    protected void init(Bundle savedInstanceState) {
        // Tabs follow the order of this list; an empty list leaves the pager with zero pages.
        List<AdInfo> list = ConfigHelper.getInstance().getGoodsCouponData();
        AdInfo adInfo;
        tabs = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            adInfo = list.get(i);
            //头部分类内容
            SortInfo sort = new SortInfo();
            sort.setTitle(adInfo.getTitle());

            //fragment内容
            FragmentParamBean paramBean = new FragmentParamBean();
            // The type travels with the fragment and later becomes its presenter's state, which
            // GoodCouponModel sends as the coupon list type.
            paramBean.setType(adInfo.getType());
            GoodCouponsFragment fragment = GoodCouponsFragment.newFragment(GoodCouponsFragment.class, paramBean);

            tabs.add(new TabInfo(fragment, sort));
        }

        LogUtil.info(tag, "viewpager size:" + tabs.size());
        goodCouponsViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), tabs));
        // The adapter is set on the pager first, so the pager already holds its pages when the tab
        // layout is attached to it.
        goodCouponsSlidingTabLayout.setViewPager(goodCouponsViewPager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goodcoupons;
    }
}
