/*
 * Builds the home screen's tabbed pager from the tab list held by ConfigHelper: the first tab is
 * an IndexSelectedFragment, each later tab a GoodsFragment, and all pages are kept alive
 * offscreen. It also sizes a status bar placeholder, reports tab switches to analytics, and times
 * each stretch between onResume and onPause. When a stay reaches 15 seconds and some list tab has
 * paged to page 3 or beyond, onPause calls ApiRequests2.finishTaskOne. A LoginEvent resets the
 * collapsing app bar to its expanded position.
 */
package com.dormerio.main.index;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.base.adapter.ViewPagerAdapter;
import com.base.bean.FragmentParamBean;
import com.base.bean.SortInfo;
import com.base.bean.TabInfo;
import com.base.util.LogUtil;
import com.base.util.ScreenUtils;
import com.base.util.StatusBarUtil;
import com.base.widget.TabLayout;
import com.dormerio.R;
import com.dormerio.common.api.ApiRequests2;
import com.dormerio.common.bean.AdInfo;
import com.dormerio.common.event.LoginEvent;
import com.dormerio.common.fragment.ExtraBaseFragment;
import com.dormerio.common.fragment.ExtraListBaseFragment;
import com.dormerio.common.helper.ConfigHelper;
import com.dormerio.common.helper.UmengHelper;
import com.dormerio.common.interfaces.IExtraListBasePresenter;
import com.dormerio.goods.GoodsFragment;
import com.dormerio.main.index.selected.IndexSelectedFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class IndexNewFragment extends ExtraBaseFragment<IIndexContract.Presenter> implements IIndexContract.View {

    @BindView(R.id.index_nav_bar_view)
    IndexNewNavBarView indexNavBarView;
    @BindView(R.id.index_sliding_tab_layout)
    TabLayout indexSlidingTabLayout;
    @BindView(R.id.index_view_pager)
    ViewPager indexViewPager;
    @BindView(R.id.index_status_bar_view)
    View indexStatusBarView;
    @BindView(R.id.index_app_bar_layout)
    AppBarLayout indexAppBarLayout;
    /**
     * Filled in init in tab order, so entry i matches pager page i and entry i of the config tab
     * list.
     */
    private List<TabInfo> tabInfoList;
    /**
     * Set in every onResume and read in onPause, so each measurement covers only the latest
     * resumed period.
     */
    private long startTime;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index_new;
    }

    @Override
    public IIndexContract.Presenter initPresenter() {
        return new IndexPresenter(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // On KitKat and later the placeholder takes the status bar's height so the layout leaves
        // room for it; on earlier versions it collapses to zero.
        if (StatusBarUtil.isKitKatOrLater()) {
            int statusBarHeight = ScreenUtils.getStatusBarHeight();
            indexStatusBarView.getLayoutParams().height = statusBarHeight;
        } else {
            indexStatusBarView.getLayoutParams().height = 0;
        }

        tabInfoList = new ArrayList<>();
        final List<AdInfo> adInfoList = ConfigHelper.getInstance().getIndexTabList();
        int size = adInfoList.size();
        String[] tabArray = new String[size];
        for (int i = 0; i < size; i++) {
            AdInfo adInfo = adInfoList.get(i);
            adInfo.setTitle(adInfo.getTitle());
            // The empty-string prefix turns a null title into the text "null" rather than a null
            // element.
            tabArray[i] = "" + adInfo.getTitle();

            SortInfo sortInfo = new SortInfo();
            sortInfo.setTitle(adInfo.getTitle());
            FragmentParamBean bean = new FragmentParamBean(i, adInfo.getTitle());
            // Position 0 always hosts the selection page; every other config entry becomes a goods
            // list, and each fragment gets its position and title through FragmentParamBean.
            if(i == 0){
                IndexSelectedFragment indexSelectedFragment = IndexSelectedFragment.newFragment(IndexSelectedFragment.class, bean);
                TabInfo tabInfo = new TabInfo(indexSelectedFragment, sortInfo);
                tabInfoList.add(tabInfo);
            }else {
                GoodsFragment searchResultFragment = GoodsFragment.newFragment(GoodsFragment.class, bean);
                TabInfo tabInfo = new TabInfo(searchResultFragment, sortInfo);
                tabInfoList.add(tabInfo);
            }
        }
        // Keeps every page alive offscreen, e.g. 5 tabs give a limit of 4; with a single tab the
        // limit is 0, which ViewPager raises to its minimum of 1.
        indexViewPager.setOffscreenPageLimit(size - 1);
        LogUtil.info(TAG, "viewpager size:" + tabInfoList.size());

        indexViewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), tabInfoList));
        indexSlidingTabLayout.setViewPager(indexViewPager);
        indexViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Logs the stamp of the selected tab's config entry; any exception from the lookup
                // or the analytics call is caught and ignored.
                try {
                    UmengHelper.getInstance().onEventWithLabel("index_tab", adInfoList.get(i).getStamp());
                } catch (Exception e) {
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();
        LogUtil.info(TAG, "task day onResume");
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.info(TAG, "task day onPause");
        // Elapsed milliseconds since the last onResume; e.g. 16500 ms becomes 16 after integer
        // division and passes the 15-second check, while 14999 ms becomes 14 and does not.
        long stayTotalTime = System.currentTimeMillis() - startTime;
        LogUtil.info(TAG, "首页浏览时间" + stayTotalTime / 1000 + "秒");
        boolean taskDayPagable = getTaskDayPagable();
        // Both conditions must hold: a long enough stay, and enough paging in at least one list
        // tab.
        if (taskDayPagable && stayTotalTime / 1000 >= 15) {
            LogUtil.info(TAG, "getTaskDayFinishFromIndex");
            ApiRequests2.finishTaskOne();
        }
    }

    /**
     * Scans tabs in order and returns true as soon as any ExtraListBaseFragment has a presenter
     * reporting page 3 or more; other tab types and null presenters are skipped, and any thrown
     * error ends the scan with false.
     */
    private boolean getTaskDayPagable() {
        boolean flag = false;
        try {
            for (int i = 0; i < tabInfoList.size(); i++) {
                TabInfo tabInfo = tabInfoList.get(i);
                if(tabInfo.getFragment() instanceof ExtraListBaseFragment){
                    ExtraListBaseFragment fragment = (ExtraListBaseFragment) tabInfo.getFragment();
                    if(fragment != null){
                        IExtraListBasePresenter presenter = fragment.getPresenter();
                        if(presenter != null){
                            int page = presenter.getPage();
                            LogUtil.info(TAG, "i:" + i + ",page:" + page);
                            if(page >= 3){
                                return true;
                            }
                        }
                    }
                }
            }
        } catch (Throwable e) {

        }
        return flag;
    }

    /**
     * An AppBarLayout offset of 0 means fully expanded; a nonzero offset means partly or wholly
     * collapsed, and writing 0 back puts the bar at its expanded position.
     */
    public void gotoTop() {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) indexAppBarLayout.getLayoutParams();

        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();

        // Only acts when the layout uses AppBarLayout's own behavior, since only that behavior
        // exposes the offset reset here.
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
            if (topAndBottomOffset != 0) {
                appBarLayoutBehavior.setTopAndBottomOffset(0);
            }
        }
    }

    /**
     * After a login event the header is moved back to its expanded state.
     */
    @Subscribe
    public void onEvent(LoginEvent loginEvent) {
        gotoTop();
    }
}
