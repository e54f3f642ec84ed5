/*
 * Binds the header's recycler view and tip view by id into its fields, and nulls both on unbind.
 */
package com.dormerio.goods.rob;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormerio.R;
import com.dormerio.widget.TipView;

public class RobHeadView_ViewBinding implements Unbinder {
    private RobHeadView target;

    @UiThread
    public RobHeadView_ViewBinding(RobHeadView target) {
        // The header is itself the source view, so lookups search its own children rather than a
        // window.
        this(target, target);
    }

    @UiThread
    public RobHeadView_ViewBinding(RobHeadView target, View source) {
        this.target = target;
        target.robRecyclerView = Utils.findRequiredViewAsType(source, R.id.rob_recycler_view, "field 'robRecyclerView'", RecyclerView.class);
        target.robTipView = Utils.findRequiredViewAsType(source, R.id.rob_tip_view, "field 'robTipView'", TipView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Unbinding twice throws IllegalStateException, because the first call clears target
        // before nulling the two fields.
        RobHeadView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.robRecyclerView = null;
        target.robTipView = null;
    }
}
