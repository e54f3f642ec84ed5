/*
 * Pairs a page fragment with its SortInfo. ViewPagerAdapter returns the fragment for a page and
 * reads the page title from the sort info's getTitle.
 */
package com.base.bean;

import com.base.fragment.BaseParamFragment;

public class TabInfo {
    private BaseParamFragment fragment;

    private SortInfo sort_info;

    public void setFragment(BaseParamFragment fragment) {
        this.fragment = fragment;
    }

    public void setSort_info(SortInfo sort_info) {
        this.sort_info = sort_info;
    }

    public BaseParamFragment getFragment() {
        return fragment;
    }

    public SortInfo getSort_info() {
        return sort_info;
    }

    public TabInfo(BaseParamFragment fragment, SortInfo sort_info) {
        this.fragment = fragment;
        this.sort_info = sort_info;
    }
}
