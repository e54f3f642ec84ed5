/*
 * Fragment pager adapter driven by a list of TabInfo. Each position returns the fragment stored in
 * that tab and takes its title from the tab's sort info. A null list acts as empty, giving a count
 * of zero and empty titles.
 */
package com.base.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.base.bean.TabInfo;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {
    private List<TabInfo> tabs = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager fm, List<TabInfo> tabs) {
        super(fm);
        this.tabs = tabs;
    }

    @Override
    public Fragment getItem(int position) {
        return tabs != null ? tabs.get(position).getFragment() : null;
    }

    @Override
    public int getCount() {
        return tabs != null ? tabs.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs != null ? tabs.get(position).getSort_info().getTitle() : "";
    }

}
