/*
 * CoordinatorLayout behavior that moves and fades its child according to where an XListView
 * sibling sits. layoutDependsOn selects XListView dependencies. On each change of one,
 * applyScrollTransform maps the list's Y offset beyond 1.3 screen widths to the child's
 * translation and alpha, and returns true to report that the child changed.
 */
package com.base.behavior;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.base.util.ScreenUtils;
import com.base.widget.XListView;

public class BurstDetailBehavior extends CoordinatorLayout.Behavior {

    /**
     * Set by the first call that yields a nonzero value and fixed after that; it is the
     * dependency's Y minus 1.3 screen widths at that moment.
     */
    private float scrollRange;

    public BurstDetailBehavior() {
    }

    public BurstDetailBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return isListDependency(parent, (ViewGroup) child, dependency);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        return applyScrollTransform(parent, (ViewGroup) child, dependency);
    }

    public boolean isListDependency(CoordinatorLayout parent, ViewGroup child, View dependency) {
        return dependency instanceof XListView;
    }

    public boolean applyScrollTransform(CoordinatorLayout parent, ViewGroup child, View dependency) {
        int scrollRangePer = (int) (ScreenUtils.getScreenWidth() * 1.3);
        if (scrollRange == 0) {
            scrollRange = dependency.getY() - scrollRangePer;
        }
        // A zero range would divide by zero below, so the child is left in place and fully opaque.
        if (scrollRange == 0) {
            child.setTranslationY(0);
            child.setAlpha(1);
            return true;
        }

        float y = dependency.getY() - scrollRangePer;
        y = y < 0 ? 0 : y;
        // Example: a screen width of 1000 gives scrollRangePer 1300, and a first Y of 2300 fixes
        // scrollRange at 1000. At Y 1800, y is 500, so the child moves up 650 with alpha 0.5; at Y
        // 1300 or less, y clamps to 0, so translation is 0 and alpha is 1.
        float translationY = -(y / scrollRange) * scrollRangePer;
        child.setTranslationY(translationY);

        //alpha变化
        child.setAlpha(1 - y / scrollRange);
        return true;
    }
}
