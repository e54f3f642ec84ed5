/*
 * Serves ready-made views as ViewPager pages. createView returns the view stored at the page
 * index, so each page view is reused rather than created.
 */
package com.dormerio.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.base.adapter.BasePagerAdapter;

import java.util.List;

/**
 * 旧版分页标签的 ViewPager 适配器：每页就是给定的视图
 */
public class InExPagerAdapter extends BasePagerAdapter<View> {

    public InExPagerAdapter(List<View> pages) {
        super(null, pages);
    }

    @Override
    public View createView(ViewGroup container, int position) {
        return items.get(position);
    }
}
