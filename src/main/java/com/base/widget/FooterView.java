/*
 * Supplies a list's load-more footer: one layout plus the ids of its loading, load-failed and
 * load-end views, which the LoadMoreView base class shows according to the current load state.
 */
package com.base.widget;

import com.base.R;
import com.chad.library.adapter.base.loadmore.LoadMoreView;

/** 列表底部控件 */
public class FooterView extends LoadMoreView {

    /** {@inheritDoc} */
    @Override
    public int getLayoutId() {
        // The three view ids below are looked up inside this layout.
        return R.layout.view_footer;
    }

    /** {@inheritDoc} */
    @Override
    protected int getLoadEndViewId() {
        return R.id.view_footer_end_view;
    }

    /** {@inheritDoc} */
    @Override
    protected int getLoadFailViewId() {
        return R.id.view_footer_fail_view;
    }

    /** {@inheritDoc} */
    @Override
    protected int getLoadingViewId() {
        return R.id.view_footer_loading_view;
    }
}
