/*
 * CoordinatorLayout behavior that slides and fades a title child as an XListView, RecyclerView or
 * AppbarScrollingView sibling moves. On each dependency change, applyTitleTransform measures how
 * far the dependency's top lies beyond the child's height. It compares that with the distance
 * fixed on the first nonzero call, then shifts the child up by that fraction of its own height and
 * fades it by the same fraction.
 */
package com.base.behavior;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.base.widget.AppbarScrollingView;
import com.base.widget.XListView;

public class SampleTitleBehavior extends CoordinatorLayout.Behavior {

    /**
     * Set by the first call that yields a nonzero value and fixed after that; it is the
     * dependency's Y minus the child's height at that moment.
     */
    private float scrollRange;

    public SampleTitleBehavior() {
    }

    public SampleTitleBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return isScrollDependency(parent, (ViewGroup) child, dependency);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        return applyTitleTransform(parent, (ViewGroup) child, dependency);
    }

    public boolean isScrollDependency(CoordinatorLayout parent, ViewGroup child, View dependency) {
        return dependency instanceof XListView || dependency instanceof RecyclerView || dependency instanceof AppbarScrollingView;
    }
    public boolean applyTitleTransform(CoordinatorLayout parent, ViewGroup child, View dependency) {
        if (scrollRange == 0) {
            scrollRange = dependency.getY() - child.getHeight();
        }
        // A zero range would divide by zero below, so the title is left in place and fully opaque.
        if (scrollRange == 0) {
            child.setTranslationY(0);
            child.setAlpha(1);
            return true;
        }

        float y = dependency.getY() - child.getHeight();
        y = y < 0 ? 0 : y;

        // Example: a child height of 100 and a first Y of 600 give scrollRange 500. At Y 350, y is
        // 250, so the title moves up 50 with alpha 0.5; at Y 100 or less, it sits at 0 with alpha
        // 1.
        float translationY = -(y / scrollRange) * child.getHeight();
        child.setTranslationY(translationY);

        //alpha变化
        child.setAlpha(1 - y / scrollRange);
        return true;
    }
}
