/*
 * Binds TrackActivity's list view and clear button from the window's views and routes clear-button
 * clicks to onViewClicked. unbind nulls both fields and removes the listener, and may run only
 * once.
 */
package com.dormerio.user.track;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.widget.BtnView;
import com.base.widget.XListView;
import com.dormerio.R;

public class TrackActivity_ViewBinding implements Unbinder {
    private TrackActivity target;

    private View clearBtnViewRef;

    @UiThread
    public TrackActivity_ViewBinding(TrackActivity target) {
        // Searches under the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TrackActivity_ViewBinding(final TrackActivity target, View source) {
        this.target = target;

        View view;
        target.xListView = Utils.findRequiredViewAsType(source, R.id.x_list_view, "field 'xListView'", XListView.class);
        view = Utils.findRequiredView(source, R.id.clear_btn_view, "field 'clearBtnView' and method 'onViewClicked'");
        target.clearBtnView = Utils.castView(view, R.id.clear_btn_view, "field 'clearBtnView'", BtnView.class);
        clearBtnViewRef = view;
        // Debounced, so rapid repeated taps do not open several confirmation dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TrackActivity target = this.target;
        // A second unbind throws, because target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xListView = null;
        target.clearBtnView = null;

        // The saved button reference lets the listener be removed after the target's fields are
        // already null.
        clearBtnViewRef.setOnClickListener(null);
        clearBtnViewRef = null;
    }
}
