/*
 * Links GoodCouponsFragment's list view field to the view in the given source view, and clears it
 * on unbind.
 */
package com.dormerio.goodCoupons.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.widget.XListView;
import com.dormerio.R;

public class GoodCouponsFragment_ViewBinding implements Unbinder {
    private GoodCouponsFragment target;

    @UiThread
    public GoodCouponsFragment_ViewBinding(GoodCouponsFragment target, View source) {
        this.target = target;

        // Required lookup: a missing id or a view of another type fails here.
        target.xListView = Utils.findRequiredViewAsType(source, R.id.x_list_view, "field 'xListView'", XListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodCouponsFragment target = this.target;
        // Unbinding twice throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xListView = null;
    }
}
