/*
 * Hosts a pager of order lists, with one child list per reward-status tab from the config, and an
 * image button shown over them. init builds each child from its tab index and this fragment's
 * position, attaches the pager and tab strip, selects the starting page, and only then listens for
 * page changes. updateSnatch sets the image's visibility from three fields: offset from
 * PageSelectedEvent, offsetSecond from this pager, and openSnatch, which a tap clears. A tap shows
 * loading and calls the host activity, and onEvent(BeanEvent) later hides the loading.
 */
package com.dormerio.user.order.taobao;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.adapter.ViewPagerAdapter;
import com.base.bean.FragmentParamBean;
import com.base.bean.SimpleBean;
import com.base.bean.SortInfo;
import com.base.bean.TabInfo;
import com.base.util.LogUtil;
import com.base.util.ToastUtil;
import com.base.widget.TabLayout;
import com.dormerio.R;
import com.dormerio.common.activity.ExtraBaseActivity;
import com.dormerio.common.bean.AdInfo;
import com.dormerio.common.event.BeanEvent;
import com.dormerio.common.fragment.ExtraBaseFragment;
import com.dormerio.common.helper.ConfigHelper;
import com.dormerio.common.interfaces.IExtraBasePresenter;
import com.dormerio.user.order.PageSelectedEvent;
import com.dormerio.user.order.taobao.child.OrderChildFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class OrderFragment extends ExtraBaseFragment<IExtraBasePresenter> {
    @BindView(R.id.order_child_sliding_tab_layout)
    TabLayout orderChildSlidingTabLayout;
    @BindView(R.id.order_child_view_pager)
    ViewPager orderChildViewPager;

    /**
     * Filled in init in config order and handed to the adapter, so each tab's index is also its
     * page index.
     */
    private List<TabInfo> tabInfoList;

    @BindView(R.id.order_child_snatch_img)
    ImageView orderChildSnatchImg;

    /**
     * Position carried by the last PageSelectedEvent. It stays 0 until one arrives, which lets the
     * image show on first load.
     */
    private int offset = 0;
    private int offsetSecond = 0;

    /**
     * Once false it stays false for this instance, so the image never comes back after a tap.
     */
    private boolean openSnatch = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        tabInfoList = new ArrayList<>();
        // An empty list gives no tabs and an adapter with no pages.
        List<AdInfo> list = ConfigHelper.getInstance().getRewardStatusTabs();
        String[] mTitles = new String[list.size()];

        for (int i = 0; i < list.size(); i++) {
            AdInfo adInfo = list.get(i);
            adInfo.setTitle(adInfo.getTitle());

            mTitles[i] = adInfo.getTitle()+"";

            SortInfo sortInfo = new SortInfo();
            sortInfo.setTitle(adInfo.getTitle());

            FragmentParamBean fragmentParamBean = new FragmentParamBean();

            // The sort comes from the tab's index, not its title: 0 is unclaimed, 1 claimed and 2
            // invalid. A fourth or later tab gets no sort.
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

            // Every child gets this fragment's position. OrderChildFragment later passes it to
            // setState, and the model sends it as the order type.
            fragmentParamBean.setPosition(getParamBean().getPosition());
            TabInfo tabInfo = new TabInfo(OrderChildFragment.newFragment(OrderChildFragment.class, fragmentParamBean), sortInfo);
            tabInfoList.add(tabInfo);
        }

        LogUtil.info(TAG, "viewpager size:" + tabInfoList.size());
        // Keeps every page alive. With three tabs the limit is 2, so no tab is destroyed while
        // switching.
        orderChildViewPager.setOffscreenPageLimit(tabInfoList.size() - 1);

        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), tabInfoList);

        orderChildViewPager.setAdapter(viewPagerAdapter);
        orderChildSlidingTabLayout.setViewPager(orderChildViewPager);
        // The page listener is added after this call, so offsetSecond is read from the pager
        // here for this initial selection.
        orderChildViewPager.setCurrentItem(getParamBean().getOffset());
        offsetSecond = orderChildViewPager.getCurrentItem();
        // For example, an offset of 1 in the bean selects page 1, so the image starts hidden.
        updateSnatch();

        orderChildViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                offsetSecond = position;
                updateSnatch();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick(R.id.order_child_snatch_img)
    public void onViewClicked() {
        // Loading stays up until a BeanEvent with a non-null bean arrives while the fragment is
        // not finishing.
        showLoading();
        ((ExtraBaseActivity) self).onSnatchClicked();
        // Hiding the image and clearing openSnatch together stop later page events from showing it
        // again.
        orderChildSnatchImg.setVisibility(View.GONE);
        openSnatch = false;
    }


    @Override
    public IExtraBasePresenter initPresenter() {
        return null;
    }

    @Subscribe
    public void onEvent(PageSelectedEvent event) {
        // A selection reported through EventBus. Any position other than 0 hides the image.
        offset = event.getPosition();
        updateSnatch();
    }

    private void updateSnatch() {
        // Example: offset 0, offsetSecond 0 and no tap show it. Swiping to page 1 hides it, and
        // going back to 0 shows it again unless it was tapped.
        if (offset == 0 && offsetSecond == 0 && openSnatch) {
            orderChildSnatchImg.setVisibility(View.VISIBLE);
        } else {
            orderChildSnatchImg.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onEvent(BeanEvent event) {
        // Null events, null beans and a finishing fragment return early, so loading and views are
        // left untouched.
        if (event == null) {
            return;
        }

        SimpleBean simpleBean = event.getBean();
        if (simpleBean == null) {
            return;
        }

        if (isFinishing()) {
            return;
        }

        hideLoading();

        // Codes 0 and 200 show the server's message as a toast. Any other code only ends loading.
        switch (simpleBean.getError_code()) {
            case 0:
            case 200:
                ToastUtil.show(simpleBean.getError_message());
                break;
            default:
                break;
        }
    }
}
