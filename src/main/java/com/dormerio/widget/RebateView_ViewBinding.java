/*
 * Binds RebateView's single text field by resource id, failing at once if it is missing or not a
 * TextView, and clears it on unbind. A second unbind throws IllegalStateException.
 */
package com.dormerio.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormerio.R;

public class RebateView_ViewBinding implements Unbinder {
    private RebateView target;

    @UiThread
    public RebateView_ViewBinding(RebateView target) {
        // The view is its own search root, so its layout must already be inflated.
        this(target, target);
    }

    @UiThread
    public RebateView_ViewBinding(RebateView target, View source) {
        this.target = target;
        target.rebateTxt = Utils.findRequiredViewAsType(source, R.id.rebate_txt, "field 'rebateTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RebateView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.rebateTxt = null;
    }
}
