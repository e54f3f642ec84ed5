/*
 * Binds RebateStepView's button and three step texts by resource id and forwards button taps, with
 * the tapped view, to onViewClicked(View). Lookups fail at once for a missing or mistyped id.
 * unbind clears the four fields and the button listener, and it may run only once.
 */
package com.dormerio.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.widget.BtnView;
import com.dormerio.R;

public class RebateStepView_ViewBinding implements Unbinder {
    private RebateStepView target;
    // Clickable step button, kept so its listener can be detached on unbind
    private View rebateStepBtnClickView;

    @UiThread
    public RebateStepView_ViewBinding(RebateStepView target) {
        // The view itself is searched for its children, so its layout must be inflated first.
        this(target, target);
    }

    @UiThread
    public RebateStepView_ViewBinding(final RebateStepView target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.rebate_step_btn_view, "field 'rebateStepBtnView' and method 'onViewClicked'");
        target.rebateStepBtnView = Utils.castView(view, R.id.rebate_step_btn_view, "field 'rebateStepBtnView'", BtnView.class);
        this.rebateStepBtnClickView = view;
        // The tapped view is passed through, which lets onViewClicked compare its id; debouncing
        // drops rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rebateStepOneTxt = Utils.findRequiredViewAsType(source, R.id.rebate_step_one_txt, "field 'rebateStepOneTxt'", TextView.class);
        target.rebateStepTwoTxt = Utils.findRequiredViewAsType(source, R.id.rebate_step_two_txt, "field 'rebateStepTwoTxt'", TextView.class);
        target.rebateStepThreeTxt = Utils.findRequiredViewAsType(source, R.id.rebate_step_three_txt, "field 'rebateStepThreeTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RebateStepView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is nulled first, so a second unbind is caught by the check above. Removing the
        // listener stops the button from calling into the released view.
        this.target = null;
        target.rebateStepBtnView = null;
        target.rebateStepOneTxt = null;
        target.rebateStepTwoTxt = null;
        target.rebateStepThreeTxt = null;
        this.rebateStepBtnClickView.setOnClickListener(null);
        this.rebateStepBtnClickView = null;
    }
}
