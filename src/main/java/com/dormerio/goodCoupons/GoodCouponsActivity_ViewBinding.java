/*
 * Links GoodCouponsActivity's tab layout and view pager fields to the views in the inflated
 * layout, and clears them again on unbind.
 */
package com.dormerio.goodCoupons;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.widget.TabLayout;
import com.dormerio.R;

public class GoodCouponsActivity_ViewBinding implements Unbinder {
    private GoodCouponsActivity target;

    @UiThread
    public GoodCouponsActivity_ViewBinding(GoodCouponsActivity target) {
        // Searches from the window's decor view, so it can only run once the activity's content
        // view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodCouponsActivity_ViewBinding(GoodCouponsActivity target, View source) {
        this.target = target;

        // Each view is required: a missing id or a view of the wrong type fails here rather than
        // later as a null field.
        target.goodCouponsSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.good_coupons_sliding_tab_layout, "field 'goodCouponsSlidingTabLayout'", TabLayout.class);
        target.goodCouponsViewPager = Utils.findRequiredViewAsType(source, R.id.good_coupons_view_pager, "field 'goodCouponsViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodCouponsActivity target = this.target;
        // A second unbind throws, because the first has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.goodCouponsSlidingTabLayout = null;
        target.goodCouponsViewPager = null;
    }
}
