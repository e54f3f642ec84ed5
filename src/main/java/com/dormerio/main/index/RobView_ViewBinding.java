/*
 * Connects RobView to its layout with ButterKnife. It finds the recycler view and stores it in the
 * field, and routes clicks on the tip view to moreClick through a debouncing listener that ignores
 * rapid repeat taps. unbind reverses both steps and may run only once.
 */
package com.dormerio.main.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormerio.R;

public class RobView_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null target is how a second unbind is detected.
     */
    private RobView target;

    /**
     * Kept only so unbind can remove the click listener it installed.
     */
    private View tipView;

    @UiThread
    public RobView_ViewBinding(RobView target) {
        // The view itself is the root searched for children, since RobView inflates its own
        // layout.
        this(target, target);
    }

    @UiThread
    public RobView_ViewBinding(final RobView target, View source) {
        this.target = target;

        target.robRecyclerView = Utils.findRequiredViewAsType(source, R.id.rob_recycler_view, "field 'robRecyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rob_tip_view, "method 'moreClick'");
        tipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.moreClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RobView target = this.target;
        // A repeated unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.robRecyclerView = null;

        tipView.setOnClickListener(null);
        tipView = null;
    }
}
