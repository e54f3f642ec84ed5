/*
 * Horizontally scrolling tab strip driven by a ViewPager. setViewPager registers a page listener
 * and builds one TextView per page through notifyDataSetChanged. selectTab is the single place
 * that updates currentPosition, recolours the tabs, scrolls the selected tab toward the centre and
 * requests a redraw; onDraw then paints the indicator under that tab. Page swipes reach selectTab
 * through the listener, and tab clicks go through the ViewPager, so both stay in step.
 */
package com.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.R;

/**
 * 与ViewPager联动的标签栏：每页一个标签（标题取自PagerAdapter.getPageTitle），
 * 选中的标签变色并在下方画指示线，点击标签切换页面。
 */
public class TabLayout extends HorizontalScrollView {

    private final LinearLayout tabsLayout;
    private final Paint indicatorPaint = new Paint();
    private final int indicatorHeight;
    private final int tabPadding;
    private final int selectedColor;
    private final int normalColor;
    /**
     * Must be set through setViewPager before notifyDataSetChanged is called, because the rebuild
     * reads its adapter and current item.
     */
    private ViewPager viewPager;
    /**
     * Index of the highlighted tab; onDraw reads it to place the indicator.
     */
    private int currentPosition;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Fill-viewport stretches the inner row to the strip's width, which the weighted layout
        // for five or fewer tabs relies on.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // Turns drawing back on for this view so onDraw runs and paints the indicator.
        setWillNotDraw(false);
        tabsLayout = new LinearLayout(context);
        tabsLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorHeight = dp(2);
        tabPadding = dp(12);
        selectedColor = ContextCompat.getColor(context, R.color.color_head);
        normalColor = 0xFF333333;
        indicatorPaint.setColor(selectedColor);
    }

    /**
     * 绑定ViewPager，按其adapter生成标签
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Each call adds another listener and none is removed, so it is meant to be called once
        // per pager.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        notifyDataSetChanged();
    }

    /**
     * 按ViewPager的adapter重建标签
     */
    public void notifyDataSetChanged() {
        tabsLayout.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // A pager without an adapter gives zero tabs.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks only move the pager; the highlight follows through onPageSelected.
                    viewPager.setCurrentItem(position);
                }
            });
            // Few tabs share the width equally; many tabs keep their own width and scroll.
            LinearLayout.LayoutParams params = count <= 5
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            tabsLayout.addView(tab, params);
        }
        // Restores the highlight for the pager's current page after the tabs are rebuilt.
        selectTab(viewPager.getCurrentItem());
    }

    private void selectTab(int position) {
        currentPosition = position;
        for (int i = 0; i < tabsLayout.getChildCount(); i++) {
            ((TextView) tabsLayout.getChildAt(i)).setTextColor(i == position ? selectedColor : normalColor);
        }
        View tab = tabsLayout.getChildAt(position);
        if (tab != null) {
            // Centres the tab: with a width of 1080 and a tab at left 1200 of width 200, the
            // target is 1200 - 440 = 760; smoothScrollTo keeps the target within the scrollable
            // range.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsLayout.getChildAt(currentPosition);
        if (tab == null) {
            return;
        }
        // The indicator is inset by the tab padding so it matches the text area; at density 3 the
        // 12dp padding is 36px, so a tab spanning 0 to 200 gets an indicator from 36 to 164.
        int left = tab.getLeft() + tabPadding;
        int right = tab.getRight() - tabPadding;
        // Drawn in content coordinates with the tab's own edges, so it scrolls together with the
        // tabs.
        canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
    }

    private int dp(int value) {
        // Converts dp to whole pixels by truncation; 2dp at density 3 gives 6.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
