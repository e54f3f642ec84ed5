/*
 * Drives a four-tab bottom bar that swaps fragments in one shared container. setup stores the
 * fragment manager, container id and fragment list, then opens the index tab. showFragmentTab adds
 * or shows the fragment whose list position equals the tab's code and hides every other added
 * fragment. It then marks only the matching TabView selected, logs a Umeng event and refreshes the
 * mine tab's message badge. Clicks reach tabClick through the Butter Knife binding; it switches
 * tabs and then notifies the optional OnTabListener. setup must run before any tab is shown, since
 * showFragmentTab reads the fields it sets.
 */
package com.dormerio.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.widget.BaseLayout;
import com.base.widget.TabView;
import com.dormerio.R;
import com.dormerio.common.api.ApiRequests2;
import com.dormerio.common.enumerate.TabEnum;
import com.dormerio.common.fragment.ExtraBaseFragment;
import com.dormerio.common.helper.ConfigHelper;
import com.dormerio.common.helper.UmengHelper;

import java.util.List;

public class MainTabView extends BaseLayout {

    @BindView(R.id.main_tab_index_tab)
    TabView indexTab;
    @BindView(R.id.main_tab_taobao_rebate_tab)
    TabView taobaoRebateTab;
    @BindView(R.id.main_tab_mall_rebate_tab)
    TabView mallRebateTab;
    @BindView(R.id.main_tab_mine_tab)
    TabView mineTab;

    private FragmentManager mFragmentManager;
    private int mContainerId;
    /**
     * Indexed by TabEnum code: the fragment at position i belongs to the tab whose getCode()
     * returns i.
     */
    private List<ExtraBaseFragment> mFragments;


    /************************
     * Init
     *********************/

    public MainTabView(Context context) {
        super(context);
    }

    public MainTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MainTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {
    }

    /**
     * The list order decides which fragment each tab opens, so it must follow the TabEnum codes.
     */
    public void setup(FragmentManager fragmentManager, int containerId, List<ExtraBaseFragment> fragments) {
        this.mFragmentManager = fragmentManager;
        this.mContainerId = containerId;
        this.mFragments = fragments;
        showFragmentTab(TabEnum.INDEX);
    }

    public void showFragmentTab(TabEnum tabEnum) {
        // One transaction is begun per fragment; for a fragment that is neither the target nor
        // added, the transaction is left empty and never committed.
        for (int i = 0; i < mFragments.size(); i++) {
            ExtraBaseFragment fragment = mFragments.get(i);
            FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();

            // Example: with four fragments and a tab whose code is 2, the third fragment is added
            // or shown and the other three, if added, are hidden.
            if (tabEnum.getCode() == i) {
                // The first visit adds the fragment to the container; later visits only show it,
                // so its views and state are kept.
                if (!fragment.isAdded()) {
                    fragmentTransaction.add(mContainerId, fragment);
                } else {
                    // hide and show leave the fragment lifecycle untouched, so the resume and
                    // pause callbacks are invoked directly around them.
                    fragment.onResume();
                    fragmentTransaction.show(fragment);
                }
                // commitAllowingStateLoss lets the switch proceed even after the host has saved
                // its state, at the cost of the change being lost if that state is restored.
                fragmentTransaction.commitAllowingStateLoss();
            } else {
                if (fragment.isAdded()) {
                    fragment.onPause();
                    fragmentTransaction.hide(fragment);
                    fragmentTransaction.commitAllowingStateLoss();
                }
            }
        }
        // All four tabs are cleared first so that only the one matched below ends up selected.
        indexTab.setSelected(false);
        taobaoRebateTab.setSelected(false);
        mallRebateTab.setSelected(false);
        mineTab.setSelected(false);

        switch (tabEnum) {
            case TAOBAO_REBATE: {
                UmengHelper.getInstance().onEvent("taobaorebate");
                taobaoRebateTab.setSelected(true);
            }
            break;

            case MALL_REBATE: {
                UmengHelper.getInstance().onEvent("mallrebate");
                mallRebateTab.setSelected(true);
            }
            break;

            case INDEX: {
                UmengHelper.getInstance().onEvent("index");
                // Only the index and mine tabs trigger a message count reload, here with a null
                // argument.
                ApiRequests2.loadMsgCount(null);
                indexTab.setSelected(true);
            }
            break;

            case MINE: {
                UmengHelper.getInstance().onEvent("mine");
                ApiRequests2.loadMsgCount(null);
                mineTab.setSelected(true);
            }
            break;

            default:
                break;
        }
        // The mine tab's badge shows whenever the count stored in ConfigHelper is above zero, read
        // right after the reload call above.
        getMineTab().showMsg(ConfigHelper.getInstance().getMsgCount() > 0 ? true : false);
    }

    /**********************
     * Interface
     *********************/
    @OnClick({R.id.main_tab_index_tab, R.id.main_tab_taobao_rebate_tab, R.id.main_tab_mall_rebate_tab, R.id.main_tab_mine_tab})
    public void tabClick(View view) {
        // Each case calls setSelected(true) again after showFragmentTab has already set it, then
        // reports the tab to the listener if one is registered.
        switch (view.getId()) {
            case R.id.main_tab_index_tab: {
                showFragmentTab(TabEnum.INDEX);
                indexTab.setSelected(true);
                if (mListener != null) {
                    mListener.onTabClicked(TabEnum.INDEX);
                }
            }
            break;

            case R.id.main_tab_taobao_rebate_tab: {
                showFragmentTab(TabEnum.TAOBAO_REBATE);
                taobaoRebateTab.setSelected(true);
                if (mListener != null) {
                    mListener.onTabClicked(TabEnum.TAOBAO_REBATE);
                }
            }
            break;

            case R.id.main_tab_mall_rebate_tab: {
                showFragmentTab(TabEnum.MALL_REBATE);
                mallRebateTab.setSelected(true);
                if (mListener != null) {
                    mListener.onTabClicked(TabEnum.MALL_REBATE);
                }
            }
            break;

            case R.id.main_tab_mine_tab: {
                showFragmentTab(TabEnum.MINE);
                mineTab.setSelected(true);
                if (mListener != null) {
                    mListener.onTabClicked(TabEnum.MINE);
                }
            }
            break;

            default:
                break;
        }
    }

    /**********************
     * Listener
     *********************/
    private OnTabListener mListener;

    /**
     * Replaces any earlier listener; passing null stops click notifications, since tabClick checks
     * for null.
     */
    public void setOnTabListener(OnTabListener listener) {
        mListener = listener;
    }

    /**
     * Receives the tab chosen by a user click after its fragment has been shown; the index tab
     * opened by setup does not trigger it.
     */
    public interface OnTabListener {
        void onTabClicked(TabEnum tabEnum);
    }

    /**********************
     * Get
     *********************/

    public TabView getMineTab() {
        // Returns the bound mine tab; it is null after the binding has been unbound.
        return mineTab;
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain all four tab ids, or the binding throws when it looks them up.
        return R.layout.view_main_tab;
    }
}
