/*
 * Butter Knife binding for BurstFragment: the constructor looks up the four @BindView views in the
 * inflated source view and assigns them to the fragment's fields, and unbind clears those fields
 * again. The binding holds the target until unbind, so each instance can be unbound only once.
 */
package com.dormerio.main.burst;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.widget.TabLayout;
import com.dormerio.R;

public class BurstFragment_ViewBinding implements Unbinder {
    private BurstFragment target;

    @UiThread
    public BurstFragment_ViewBinding(BurstFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, naming
        // the quoted field in the message.
        target.burstHeadView = Utils.findRequiredViewAsType(source, R.id.burst_head_view, "field 'burstHeadView'", BurstHeadView.class);
        target.burstSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.burst_sliding_tab_layout, "field 'burstSlidingTabLayout'", TabLayout.class);
        target.burstViewPager = Utils.findRequiredViewAsType(source, R.id.burst_view_pager, "field 'burstViewPager'", ViewPager.class);
        target.burstNavbarLayout = Utils.findRequiredViewAsType(source, R.id.burst_navbar_layout, "field 'burstNavbarLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BurstFragment target = this.target;
        // A second unbind finds target already null and fails rather than doing nothing.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.burstHeadView = null;
            target.burstSlidingTabLayout = null;
            target.burstViewPager = null;
            target.burstNavbarLayout = null;
        }
    }
}
