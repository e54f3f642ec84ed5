/*
 * Home screen with a tab strip and a ViewPager of GoodsFragment pages built from the configured
 * tab AdInfos, plus a header view, pull-to-refresh and nav bar buttons for sign-in, messages and
 * search. refresh asks the presenter for page 1 of the current tab, then fills that tab's
 * GoodsFragment and the header. The first tab's result is also cached through ConfigHelper and
 * reused when a later load fails while its list is empty. onResume and onPause time each visit,
 * and a daily task request is sent when a visit lasts at least 15 seconds and some tab has reached
 * page 3.
 */
package com.dormerio.main.index;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.adapter.ViewPagerAdapter;
import com.base.bean.BaseBean;
import com.base.bean.FragmentParamBean;
import com.base.bean.SortInfo;
import com.base.bean.TabInfo;
import com.base.request.OnLoadedListener;
import com.base.util.JsonUtil;
import com.base.util.LogUtil;
import com.base.util.ToastUtil;
import com.base.widget.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dormerio.R;
import com.dormerio.common.api.ApiRequests2;
import com.dormerio.common.bean.AdInfo;
import com.dormerio.common.bean.IndexBean;
import com.dormerio.common.bean.IndexData;
import com.dormerio.common.event.ShareEvent;
import com.dormerio.common.fragment.ExtraBaseFragment;
import com.dormerio.common.helper.ConfigHelper;
import com.dormerio.common.helper.LoginHelper;
import com.dormerio.common.helper.UmengHelper;
import com.dormerio.common.interfaces.IExtraListBasePresenter;
import com.dormerio.goods.GoodsFragment;
import com.dormerio.search.SearchActivity;
import com.dormerio.signIn.SignInActivity;
import com.dormerio.user.login.LoginActivity;
import com.dormerio.user.msg.MsgActivity;
import com.dormerio.user.msg.MsgRefreshEvent;
import com.dormerio.widget.MsgView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class IndexFragment extends ExtraBaseFragment<IIndexContract.Presenter> implements IIndexContract.View {

    @BindView(R.id.index_sliding_tab_layout)
    TabLayout slidingTabLayout;

    @BindView(R.id.index_head_view)
    IndexHeadView headView;

    @BindView(R.id.index_view_pager)
    ViewPager viewPager;

    @BindView(R.id.index_smart_refresh_layout)
    SmartRefreshLayout indexSmartRefreshLayout;

    /**
     * Holds one entry per configured tab in the same order as the pager pages and adInfos, and
     * refresh looks entries up by pager position.
     */
    private List<TabInfo> tabInfoList;

    @BindView(R.id.navbar_index_msg_view)
    MsgView navbarIndexMsgView;

    @Override
    protected void init(Bundle savedInstanceState) {
        tabInfoList = new ArrayList<>();

        final List<AdInfo> adInfos = ConfigHelper.getInstance().getIndexTabList();

        final int size = adInfos.size();

        int index = 0;

        String[] tabNames = new String[size];

        for (AdInfo info : adInfos) {
            info.setTitle(info.getTitle());
            tabNames[index] = info.getTitle() + "";
            SortInfo sortInfo = new SortInfo();
            sortInfo.setTitle(info.getTitle());
            // Each page receives its tab index and title as parameters.
            GoodsFragment goodsFragment = GoodsFragment.newFragment(GoodsFragment.class, new FragmentParamBean(index, info.getTitle()));
            TabInfo tabInfo = new TabInfo(goodsFragment, sortInfo);
            tabInfoList.add(tabInfo);
            index++;
        }
        // Keeps every other page alive so all GoodsFragments stay created; with 4 tabs the limit
        // is 3.
        viewPager.setOffscreenPageLimit(size - 1);

        LogUtil.info(TAG, "viewpager size:" + tabInfoList.size());
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager(), tabInfoList);
        viewPager.setAdapter(adapter);
        slidingTabLayout.setViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                try {
                    // The try keeps a position outside adInfos from crashing page selection.
                    UmengHelper.getInstance().onEventWithLabel("index_tab", adInfos.get(position).getStamp());
                } catch (Exception e) {
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        //刷新
        indexSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The message count is reloaded with no listener, alongside the list refresh.
                ApiRequests2.loadMsgCount(null);

                refresh();
            }
        });

        //加载数据
        showLoading();
        // The cached index data goes into the header right away, and a successful load overwrites
        // it in onIndexLoaded.
        refresh();
        IndexData indexData = ConfigHelper.getInstance().getIndexData();
        if (indexData != null) {
            headView.setData(indexData);
        }
    }


    @Override
    public IIndexContract.Presenter initPresenter() {
        return new IndexPresenter(this);
    }

    @Override
    protected int getNavBarLayoutId() {
        return R.layout.navbar_index;
    }

    @Override
    protected boolean hasNavBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index;
    }


    private void refresh() {
        // Position is captured once so the callbacks update the tab that was current when the
        // request was made, even if the user swipes before the response arrives.
        final int position = viewPager.getCurrentItem();
        TabInfo info = tabInfoList.get(position);
        // Always requests page 1 and passes the tab's title as the sort key.
        getPresenter().loadIndex(1, info.getSort_info().getTitle(), new OnLoadedListener<IndexBean>(presenter) {
            @Override
            public void onLoaded(IndexBean bean) {
                onIndexLoaded(bean);
            }

            public void onIndexLoaded(IndexBean indexBean) {
                try {
                    if (isFinishing()) {
                        return;
                    }
                    indexSmartRefreshLayout.finishRefresh();
                    LogUtil.info(TAG, "indexBean:" + JsonUtil.toJson(indexBean));

                    // The cast holds because init built every tab around a GoodsFragment.
                    GoodsFragment goodsFragment = (GoodsFragment) tabInfoList.get(position).getFragment();
                    goodsFragment.loadData(indexBean.getData().getList());
                    headView.setData(indexBean.getData());
                    // Only the first tab's data is cached; it is the fallback in onFailure and the
                    // header data on the next init.
                    if (position == 0) {
                        ConfigHelper.getInstance().saveIndexData(indexBean.getData());
                    }
                    // Any more value other than 1 means there are no further pages, so load-more
                    // is closed.
                    if (indexBean.getData().getMore() != 1) {
                        goodsFragment.getListView().loadMoreFinish();
                    }

                } catch (Exception e) {
                    // Any exception while applying the result, such as missing data, is sent down
                    // the failure path.
                    onFailure(e);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                try {
                    if (isFinishing()) {
                        return;
                    }
                    super.onFailure(t);
                    indexSmartRefreshLayout.finishRefresh();
                    GoodsFragment goodsFragment = (GoodsFragment) tabInfoList.get(position).getFragment();
                    // On the first tab the list keeps what it already shows; if it is empty,
                    // cached data with items is shown, and otherwise the network-bad view appears.
                    // Other tabs only hide the error view.
                    if (position == 0) {
                        if (goodsFragment.getAdapter().getData().size() <= 0) {
                            IndexData indexData = ConfigHelper.getInstance().getIndexData();
                            if (indexData != null) {
                                if (indexData.getList().size() > 0) {
                                    goodsFragment.hideNetworkBad();
                                    goodsFragment.loadData(indexData.getList());
                                } else {
                                    goodsFragment.showNetworkBad();
                                }
                            } else {
                                goodsFragment.showNetworkBad();
                            }
                        } else {
                            goodsFragment.hideNetworkBad();
                        }
                    } else {
                        goodsFragment.hideNetworkBad();
                    }
                } catch (Exception e) {

                }

                // Reached after the fallback handling or after an exception in it, but skipped by
                // the early return when finishing.
                ToastUtil.showResText(R.string.bad_network);
            }
        });
    }

    @OnClick(R.id.navbar_index_signin_layout)
    void signinClick() {
        // Logged-out users are sent to login instead, and no analytics event is recorded.
        if (!LoginHelper.getInstance().isLoggedIn()) {
            self.launchActivity(LoginActivity.class);
            return;
        }
        self.launchActivity(SignInActivity.class);

        UmengHelper.getInstance().onEvent("index_signin");
    }


    @OnClick(R.id.navbar_index_msg_view)
    void msgClick() {
        if (!LoginHelper.getInstance().isLoggedIn()) {
            self.launchActivity(LoginActivity.class);
            return;
        }
        self.launchActivity(MsgActivity.class);
        UmengHelper.getInstance().onEvent("index_msg");
    }

    @OnClick(R.id.navbar_index_search_layout)
    void searchClick() {
        self.launchActivity(SearchActivity.class);

        UmengHelper.getInstance().onEvent("index_search");
    }

    @Subscribe
    public void onEvent(ShareEvent event) {
        // Both this event and MsgRefreshEvent reset the message badge by passing null data.
        navbarIndexMsgView.setData(null);
    }

    @Subscribe
    public void onEvent(MsgRefreshEvent event) {
        navbarIndexMsgView.setData(null);
    }

    /**
     * Set on each onResume, and onPause measures the visible time from it.
     */
    private long startTime;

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

        long currentTime = System.currentTimeMillis();
        long time = currentTime - startTime;
        // Converts to whole seconds by truncation, so 14999 ms gives 14, which does not qualify.
        time = time / 1000;
        LogUtil.info(TAG, "首页浏览时间" + time + "秒");

        //下滑页数大于等于3且时间不少于15秒
        if (getTaskDayPagable() && time >= 15) {
            LogUtil.info(TAG, "getTaskDayFinishFromIndex");
            // Sent on every pause that meets both conditions, so each qualifying visit sends it
            // again.
            ApiRequests2.finishTaskOne();
        }
    }

    /**
     * 是否有分类在首页下滑了至少3页
     */
    private boolean getTaskDayPagable() {
        // Returns true at the first GoodsFragment whose presenter reports page 3 or more, and any
        // error during the check counts as false.
        try {
            for (int i = 0; i < tabInfoList.size(); i++) {
                TabInfo tabInfo = tabInfoList.get(i);
                if (tabInfo.getFragment() instanceof GoodsFragment) {
                    GoodsFragment goodsFragment = (GoodsFragment) tabInfo.getFragment();
                    if (goodsFragment != null) {
                        IExtraListBasePresenter presenter = goodsFragment.getPresenter();
                        if (presenter != null) {
                            int page = presenter.getPage();
                            LogUtil.info(TAG, "i:" + i + ",page:" + page);
                            if (page >= 3) {
                                return true;
                            }
                        }
                    }
                }
            }
        } catch (Throwable e) {
            return false;
        }

        return false;
    }
}
