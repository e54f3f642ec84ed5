/*
 * Connects SearchActivity's annotated fields and click handler to the views of its layout. The
 * constructor looks up each view by id in the source view, casts it to the field's type, and
 * registers click listeners that forward to onViewClicked. unbind() undoes this once: it nulls the
 * fields and detaches the listeners.
 */
package com.dormerio.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.widget.TabLayout;
import com.dormerio.R;
import com.dormerio.widget.FilterContentView;
import com.dormerio.widget.FilterView;
import com.dormerio.widget.RebateStepView;

/**
 * 搜索页面
 */
public class SearchActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(); a second unbind() finds it null.
     */
    private SearchActivity target;

    /**
     * Views with click listeners are kept here because unbind() must remove those listeners after
     * the activity's fields are already cleared.
     */
    private View searchTxtView;
    private View clearLayoutView;
    private View navbarBackView;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target) {
        // With no explicit source, the window's decor view is searched, so the activity's content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an exception naming the field if the id is missing or the view has
        // another type, so the layout and the fields must stay in step.
        target.searchSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.search_sliding_tab_layout, "field 'searchSlidingTabLayout'", TabLayout.class);
        target.searchViewPager = Utils.findRequiredViewAsType(source, R.id.search_view_pager, "field 'searchViewPager'", ViewPager.class);
        target.searchRebateStepView = Utils.findRequiredViewAsType(source, R.id.search_rebate_step_view, "field 'searchRebateStepView'", RebateStepView.class);
        target.searchHisotryHotView = Utils.findRequiredViewAsType(source, R.id.search_hisotry_hot_view, "field 'searchHisotryHotView'", HistoryHotView.class);
        target.searchHintView = Utils.findRequiredViewAsType(source, R.id.search_hint_view, "field 'searchHintView'", HintView.class);
        target.searchFilterContentView = Utils.findRequiredViewAsType(source, R.id.search_filter_content_view, "field 'searchFilterContentView'", FilterContentView.class);
        target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
        // The search button is first looked up as a plain view, so the same instance both fills
        // the field and gets the click listener.
        view = Utils.findRequiredView(source, R.id.search_txt, "field 'searchTxt' and method 'onViewClicked'");
        target.searchTxt = Utils.castView(view, R.id.search_txt, "field 'searchTxt'", TextView.class);
        searchTxtView = view;
        // A debouncing listener ignores a second click that arrives before the next frame, so
        // rapid taps run onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.searchFilterView = Utils.findRequiredViewAsType(source, R.id.search_filter_view, "field 'searchFilterView'", FilterView.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
        view = Utils.findRequiredView(source, R.id.search_clear_layout, "field 'searchClearLayout' and method 'onViewClicked'");
        target.searchClearLayout = view;
        clearLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back button has no field; it is bound only for its click handler.
        view = Utils.findRequiredView(source, R.id.navbar_back, "method 'onViewClicked'");
        navbarBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SearchActivity target = this.target;
        // A second unbind() throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchSlidingTabLayout = null;
        target.searchViewPager = null;
        target.searchRebateStepView = null;
        target.searchHisotryHotView = null;
        target.searchHintView = null;
        target.searchFilterContentView = null;
        target.searchEdit = null;
        target.searchTxt = null;
        target.searchFilterView = null;
        target.searchView = null;
        target.searchClearLayout = null;

        searchTxtView.setOnClickListener(null);
        searchTxtView = null;
        clearLayoutView.setOnClickListener(null);
        clearLayoutView = null;
        navbarBackView.setOnClickListener(null);
        navbarBackView = null;
    }
}
