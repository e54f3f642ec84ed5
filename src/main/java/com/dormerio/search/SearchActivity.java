/*
 * Hosts the search screen: each configured tab gets a result fragment in a view pager. Every
 * search path funnels into search(), which fills the edit box, switches the panels and hands the
 * keyword to the fragment of the current page; these paths are a typed key, the enter key, the
 * search button, a clipboard tap, history or hint clicks, events, or a title passed in. Typed text
 * also flows through a debounced stream to the presenter, which calls back showHints with
 * suggestions. The visibility of the history, hint, filter and pager panels is shared state
 * switched by both search() and the text watcher, so the order of these calls matters.
 */
package com.dormerio.search;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.adapter.ViewPagerAdapter;
import com.base.bean.FragmentParamBean;
import com.base.bean.SortInfo;
import com.base.bean.TabInfo;
import com.base.interfaces.IBasePresenter;
import com.base.util.ClipboardUtil;
import com.base.util.LogUtil;
import com.base.util.ToastUtil;
import com.base.widget.TabLayout;
import com.dormerio.R;
import com.dormerio.common.activity.ExtraBaseActivity;
import com.dormerio.common.bean.AdInfo;
import com.dormerio.common.event.CountEvent;
import com.dormerio.common.event.StateEvent;
import com.dormerio.common.event.UrlEvent;
import com.dormerio.common.helper.ConfigHelper;
import com.dormerio.common.helper.SearchKeywordHelper;
import com.dormerio.common.helper.UmengHelper;
import com.dormerio.common.interfaces.OnKeywordClickListener;
import com.dormerio.search.jd.SearchJdFragment;
import com.dormerio.search.pdd.SearchPddFragment;
import com.dormerio.search.taobao.SearchTaobaoFragment;
import com.dormerio.third.pdd.PddHelper;
import com.dormerio.widget.FilterContentView;
import com.dormerio.widget.FilterView;
import com.dormerio.widget.RebateStepView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 搜索页面
 */
public class SearchActivity extends ExtraBaseActivity implements OnKeywordClickListener, ISearchContract.View {
    @BindView(R.id.search_sliding_tab_layout)
    TabLayout searchSlidingTabLayout;
    @BindView(R.id.search_view_pager)
    ViewPager searchViewPager;
    @BindView(R.id.search_rebate_step_view)
    RebateStepView searchRebateStepView;
    @BindView(R.id.search_hisotry_hot_view)
    HistoryHotView searchHisotryHotView;
    @BindView(R.id.search_hint_view)
    HintView searchHintView;
    @BindView(R.id.search_filter_content_view)
    FilterContentView searchFilterContentView;
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.search_txt)
    TextView searchTxt;
    @BindView(R.id.search_filter_view)
    FilterView searchFilterView;
    @BindView(R.id.search_view)
    SearchView searchView;
    @BindView(R.id.search_clear_layout)
    View searchClearLayout;

    /**
     * One entry per created fragment, in page order; it backs the pager adapter.
     */
    private List<TabInfo> tabInfos;
    /**
     * Fragments for pages 0, 1 and 2; search() picks one of them by the pager's current index.
     */
    private SearchTaobaoFragment taobaoFragment;
    private SearchJdFragment jdFragment;
    private SearchPddFragment pddFragment;

    /**
     * Keeps the hint stream alive until onDestroy unsubscribes it.
     */
    private Subscription hintSubscription;  //提示的Observable
    /**
     * Set on the first selection of page 2, so the tip dialog check runs at most once per activity
     * instance.
     */
    private boolean pddTipShown = false;  //拼多多提示是否已显示


    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected int getNavBarLayoutId() {
        return R.layout.navbar_search;
    }

    @Override
    protected boolean isOpenLocalCopyTip() {
        return true;
    }

    @Override
    public IBasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Creates the presenter that owns the hint requests; requestHints and setAutoLoading are later
     * reached by casting the base presenter field to the contract type.
     */
    public ISearchContract.Presenter newPresenter() {
        return new SearchPresenter(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // Every configured tab adds to the titles, but only the first three get a fragment and a
        // page, so tabInfos holds at most three entries.
        tabInfos = new ArrayList<>();
        List<AdInfo> categoryBeans = ConfigHelper.getInstance().getSearchTabList();
        String[] titles = new String[categoryBeans.size()];
        for (int i = 0; i < categoryBeans.size(); i++) {
            AdInfo bean = categoryBeans.get(i);
            bean.setTitle(bean.getTitle());
            titles[i] = bean.getTitle() + "";
            SortInfo titleSortBean = new SortInfo();
            titleSortBean.setTitle(bean.getTitle());

            // Every fragment starts with the same fixed keyword; a real search later replaces it
            // through the fragment's presenter.
            FragmentParamBean fragmentParamBean = new FragmentParamBean();
            fragmentParamBean.setKeyword("连衣裙");
            if (i == 0) {
                taobaoFragment = SearchTaobaoFragment.newFragment(SearchTaobaoFragment.class, fragmentParamBean);
                tabInfos.add(new TabInfo(taobaoFragment, titleSortBean));
            } else if (i == 1) {
                jdFragment = SearchJdFragment.newFragment(SearchJdFragment.class, fragmentParamBean);
                tabInfos.add(new TabInfo(jdFragment, titleSortBean));
            } else if (i == 2) {
                pddFragment = SearchPddFragment.newFragment(SearchPddFragment.class, fragmentParamBean);
                tabInfos.add(new TabInfo(pddFragment, titleSortBean));
            }
        }

        LogUtil.info(tag, "viewpager size:" + tabInfos.size());
        searchViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), tabInfos));
        searchSlidingTabLayout.setViewPager(searchViewPager);
        // With at most three pages, a limit of 2 keeps every fragment alive, so search() can reach
        // any of them without recreating it.
        searchViewPager.setOffscreenPageLimit(2);

        searchViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Switching tabs resets the shared keyword and filter state. If the box is not
                // empty, its text is searched again on the newly selected page, so the results
                // follow the visible text.
                searchRebateStepView.setData(position);
                searchFilterContentView.setData(position);
                SearchKeywordHelper.getInstance().reset();

                //根据关键字重新搜索
                searchFilterContentView.reset();
                String etKey = searchEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(etKey)) {
                    search(etKey);
                }

                //改变过滤器优惠券的显示隐藏
                if (position == 0) {
                    searchFilterView.setFilterCouponVisibility(View.VISIBLE);
                } else {
                    searchFilterView.setFilterCouponVisibility(View.GONE);
                }
                searchFilterView.reset();

                //设置输入框的提示文字
                switch (position) {
                    case 0://淘宝
                    case 1://京东
                        searchEdit.setHint(R.string.search_hint);
                        break;
                    case 2://拼多多
                        searchEdit.setHint("输入商品名称");
                        if (!pddTipShown) {
                            pddTipShown = true;
                            PddHelper.getHelper().checkTipDialog(activity);
                        }
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });



        //搜索步骤
        int rbstep = ConfigHelper.getInstance().getRebateStepShowCount(); //返利步骤已显示的次数
        // For the first five openings the rebate steps replace the history panel. A stored count
        // of 4 still shows them and stores 5; from 5 on, the history panel shows and the count
        // stops growing.
        if (rbstep < 5) {
            searchRebateStepView.setVisibility(View.VISIBLE);
            searchHisotryHotView.setVisibility(View.GONE);
            ConfigHelper.getInstance().setRebateStepShowCount(rbstep + 1);
        } else {
            searchRebateStepView.setVisibility(View.GONE);
            searchHisotryHotView.setVisibility(View.VISIBLE);
        }

        //历史热搜内容
        searchHisotryHotView.setOnKeywordClickListener(this);
        searchHintView.setOnKeywordClickListener(this);
        // The text watcher is registered only when this stream is subscribed, which happens right
        // here. Each change emits the full text, while afterTextChanged switches panels directly,
        // outside the stream.
        hintSubscription = Observable.create(
                new Observable.OnSubscribe<String>() {
                    @Override
                    public void call(final Subscriber<? super String> subscriber) {
                        searchEdit.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                // Every keystroke emits here, but the debounce below passes on
                                // only text that stays unchanged for 500 ms. For example, three
                                // letters typed within 500 ms give one hint request, for the final
                                // text.
                                subscriber.onNext(s.toString());
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                // Non-empty text shows the clear button, the hints and the filter
                                // bar. The pager's visibility is left as is here; only search()
                                // shows it.
                                if (!TextUtils.isEmpty(s)) {
                                    searchClearLayout.setVisibility(View.VISIBLE);
                                    searchHisotryHotView.setVisibility(View.GONE);
                                    searchHintView.setVisibility(View.VISIBLE);
                                    searchFilterView.setVisibility(View.VISIBLE);
                                } else {
                                    // Emptying the box hides the results pager and the filters and
                                    // brings back the history panel.
                                    searchViewPager.setVisibility(View.GONE);
                                    searchClearLayout.setVisibility(View.INVISIBLE);
                                    searchHisotryHotView.setVisibility(View.VISIBLE);
                                    searchHintView.setVisibility(View.GONE);
                                    searchFilterView.setVisibility(View.GONE);
                                    searchFilterContentView.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                })
                .debounce(500L,
                        TimeUnit.MILLISECONDS)
                .filter(new Func1<String, Boolean>() {
                    @Override
                    public Boolean call(String text) {
                        // Empty text, as after the clear button, is dropped, so no hint request is
                        // made for it.
                        if (!TextUtils.isEmpty(text)) {
                            return true;
                        } else {
                            return false;
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onNext(String text) {
                        // Delivered on the main thread because debounce emits from a timer thread;
                        // the presenter's callback later updates the hint view.
                        LogUtil.info(tag, text);
                        ((ISearchContract.Presenter) presenter).requestHints(text);
                    }

                    @Override
                    public void onCompleted() {
                        LogUtil.info(tag, "subscriber -> onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error ends the stream; after it, typing produces no more hint
                        // requests.
                        LogUtil.info(tag, "subscriber -> onError ->" + e.getMessage());
                    }
                });

        //剪切板
        searchView.getCopyLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The clipboard is read again at tap time, so the search uses its current content
                // rather than the text SearchView showed when it was built.
                final String clipText = ClipboardUtil.getClipboardText();
                search(clipText);
            }
        });

        searchEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Key code 3 or the enter key triggers a search. Such a key is consumed on both
                // its down and up events, but the search runs only on the down event or when no
                // event is given, so one press searches once.
                if (keyCode == 3
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        String searchKey = searchEdit.getText().toString().trim();
                        search(searchKey);
                    }
                    return true;
                }
                return false;
            }
        });

        // After a one-second delay, a title passed in the activity parameters is searched
        // automatically, unless the activity is already finishing.
        Observable.timer(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long tick) {
                        if (isFinishing()) {
                            return;
                        }

                        String title = getActivityParam().getTitle();
                        if (!TextUtils.isEmpty(title)) {
                            search(title);
                        }
                    }
                });
    }

    @Override
    public void onKeywordClick(String keyword) {
        // History, hot and hint keyword clicks all run a normal search with the clicked text.
        search(keyword);
    }

    /**
     * 执行搜索
     *
     * @param searchKey 搜索关键字
     */
    public void search(String searchKey) {
        //输入内容为空
        if (TextUtils.isEmpty(searchKey.trim())) {
            ToastUtil.show("请输入搜索内容");
            return;
        }

        try {
            UmengHelper.getInstance().onEventWithLabel("search", "action");

            searchFilterView.updateFilterStatus(false);
            ((ISearchContract.Presenter) presenter).setAutoLoading(true);
            searchView.setVisibility(View.GONE);
            // Setting the text fires the text watcher, which shows the hint view and emits to the
            // hint stream. The visibility changes below must come after it to hide those panels
            // again; the caret is then moved to the end of the new text.
            searchEdit.setText(searchKey);
            searchEdit.setSelection(searchKey.length());
            hideSoftInput();//隐藏键盘

            // The keyword is recorded before the history panel is cleared and hidden.
            SearchKeywordHelper.getInstance().addKeyword(searchKey);
            searchFilterView.setVisibility(View.VISIBLE);
            searchHisotryHotView.setData(null);
            searchViewPager.setVisibility(View.VISIBLE);
            searchRebateStepView.setVisibility(View.GONE);
            searchHisotryHotView.setVisibility(View.GONE);
            searchHintView.setVisibility(View.GONE);
            searchFilterContentView.setVisibility(View.GONE);

            // Only the fragment of the current page gets the keyword and reloads. Other pages
            // search the box text when the user switches to them, through onPageSelected.
            int index = searchViewPager.getCurrentItem();
            if (index == 0) {
                taobaoFragment.getPresenter().setKeyword(searchKey);
                taobaoFragment.onRetry();
            } else if (index == 1) {
                jdFragment.getPresenter().setKeyword(searchKey);
                jdFragment.onRetry();
            } else if (index == 2) {
                pddFragment.getPresenter().setKeyword(searchKey);
                pddFragment.onRetry();
            }
        } catch (Exception e) {
            LogUtil.info(tag, "searchAction Exception:" + e.getMessage());
        }
    }

    @Override
    public void showHints(List hintAry) {
        // The presenter calls this only with a non-empty suggestion list; empty results leave the
        // previous hints in place.
        searchHintView.setData(hintAry);
    }

    /**
     * 过滤器展示和隐藏
     *
     * @param enableFilterEvent
     */
    @Subscribe
    public void onEvent(StateEvent enableFilterEvent) {
        LogUtil.info(tag, "FilterEvent code:" + enableFilterEvent.getCount() + ",code:" + hashCode());

        // Only the filter views of this page (the event carries their context's hash) count.
        if (enableFilterEvent == null || enableFilterEvent.getCount() != hashCode()) {
            return;
        }

        // The event's enabled flag alone decides whether the filter content panel is shown.
        if (enableFilterEvent.getEnabled()) {
            searchFilterContentView.setVisibility(View.VISIBLE);
        } else {
            searchFilterContentView.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onEvent(CountEvent countEvent) {
        LogUtil.info(tag, "SearchEvent code:" + countEvent.getCount() + ",code:" + hashCode());
        // Only events whose count equals this activity's hash code run the search again with the
        // current box text; all others are ignored.
        if (countEvent.getCount() != hashCode()) {
            return;
        }

        String searchKey = searchEdit.getText().toString().trim();
        search(searchKey);
    }

    @OnClick({R.id.navbar_back, R.id.search_clear_layout, R.id.search_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.navbar_back://返回
                onBackPressed();
                break;
            case R.id.search_clear_layout://清空输入内容
                UmengHelper.getInstance().onEventWithLabel("search", "clear");
                // Clearing goes through the text watcher, which hides the results and brings back
                // the history panel.
                searchEdit.setText("");
                break;
            case R.id.search_txt://搜索
                String searchKey = searchEdit.getText().toString().trim();
                search(searchKey);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The shared keyword helper is reset and the hint stream stopped, so no hint request
        // reaches the presenter after destruction.
        SearchKeywordHelper.getInstance().reset(); //重置内容
        if (hintSubscription != null && !hintSubscription.isUnsubscribed()) {
            hintSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(UrlEvent urlEvent) {
        // Unlike the other events, a URL event is not matched against this activity; its URL is
        // searched as a keyword, subject to the blank check in search().
        search(urlEvent.getUrl());
    }
}
