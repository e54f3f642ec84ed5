/*
 * Base PagerAdapter that builds each page view once per position through the subclass's createView
 * and reuses it afterwards. instantiateItem looks the position up in viewCache, creates and caches
 * the view on a miss, then adds it to the container and returns the view itself as the page key,
 * which isViewFromObject compares against. destroyItem only detaches the view, so the cache still
 * holds it for the next visit.
 */
package com.base.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class BasePagerAdapter<T> extends PagerAdapter {
    protected String tag = getClass().getSimpleName();

    protected Context context;

    protected List<T> items;

    /**
     * Views keyed by position; entries are never removed, so every page visited stays referenced.
     */
    private SparseArray<View> viewCache;

    public BasePagerAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
        // items must be non-null here; its size only presizes the cache.
        viewCache = new SparseArray<>(items.size());
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public T getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    public abstract View createView(ViewGroup container, final int position);

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = viewCache.get(position);
        if (view == null) {
            view = createView(container, position);
            viewCache.put(position, view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = viewCache.get(position);
        container.removeView(view);
    }

    public List<T> getItems() {
        return items;
    }
}
