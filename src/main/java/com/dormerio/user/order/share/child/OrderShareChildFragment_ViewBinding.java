/*
 * Finds the fragment's list view in the inflated layout and assigns it to the fragment, then
 * clears it on unbind.
 */
package com.dormerio.user.order.share.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.widget.XListView;
import com.dormerio.R;

public class OrderShareChildFragment_ViewBinding implements Unbinder {
    private OrderShareChildFragment target;

    @UiThread
    public OrderShareChildFragment_ViewBinding(OrderShareChildFragment target, View source) {
        this.target = target;

        target.xListView = Utils.findRequiredViewAsType(source, R.id.x_list_view, "field 'xListView'", XListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderShareChildFragment target = this.target;
        // A second unbind throws, because target is nulled after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xListView = null;
    }
}
