/*
 * Builds a tabbed screen of exchange records, with one page for each record type that ConfigHelper
 * lists. init walks the types in order. For each one it creates an ExchangeRecordChildFragment
 * whose parameter bean carries the type's index, and pairs it with a SortInfo that holds the
 * type's title. It then hands the finished list to a ViewPagerAdapter and links the tab strip to
 * the pager. The index is the only value that tells each child which records to load.
 */
package com.dormerio.user.exchange.record;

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
import com.dormerio.user.exchange.record.child.ExchangeRecordChildFragment;

import java.util.ArrayList;
import java.util.List;

public class ExchangeRecordActivity extends ExtraBaseActivity {

    @BindView(R.id.exchange_record_sliding_tab_layout)
    TabLayout exchangeRecordSlidingTabLayout;
    @BindView(R.id.exchange_record_view_pager)
    ViewPager exchangeRecordViewPager;
    /**
     * Holds one entry per configured record type, in config order, and is rebuilt on each call to
     * init.
     */
    private List<TabInfo> tabInfoList;

    public IExtraBasePresenter createPresenter() {
        return null;
    }

    public IBasePresenter providePresenter() {
        return createPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchangerecord;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tabInfoList = new ArrayList<>();
        List<AdInfo> typeInfos = ConfigHelper.getInstance().getExchangeRecordTypes();

        String[] titles = new String[typeInfos.size()];

        ExchangeRecordChildFragment exchangeRecordChildFragment;
        SortInfo sortInfo;
        AdInfo child;
        FragmentParamBean paramBean;

        for (int i = 0, size = typeInfos.size(); i < size; i++) {
            child = typeInfos.get(i);
            child.setTitle(child.getTitle());
            titles[i] = child.getTitle() + "";

            sortInfo = new SortInfo();
            sortInfo.setTitle(child.getTitle());

            paramBean = new FragmentParamBean();
            // The child passes this position to its presenter as the state that is sent as the
            // record type, and also uses it to choose its empty text. The config order therefore
            // decides which type each tab requests: with three types, the third tab requests type
            // 2.
            paramBean.setPosition(i);

            exchangeRecordChildFragment = ExchangeRecordChildFragment.newFragment(ExchangeRecordChildFragment.class, paramBean);
            tabInfoList.add(new TabInfo(exchangeRecordChildFragment, sortInfo));
        }

        LogUtil.info(TAG, "viewpager size:" + tabInfoList.size());
        // This limit keeps every other page alive around the current one; three types, for
        // example, give a limit of 2.
        exchangeRecordViewPager.setOffscreenPageLimit(tabInfoList.size() - 1);
        exchangeRecordViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), tabInfoList));
        // Runs last, so the pager already has its adapter when the tab layout is linked to it.
        exchangeRecordSlidingTabLayout.setViewPager(exchangeRecordViewPager);
    }

}
