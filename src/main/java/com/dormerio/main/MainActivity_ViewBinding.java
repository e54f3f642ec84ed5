/*
 * Binds MainActivity's tab view from its layout, and unbind clears it exactly once.
 */
package com.dormerio.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormerio.R;
import com.dormerio.widget.MainTabView;

/**
 * The type Main activity view binding.
 */
public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    /**
     * The single-argument form looks up views from the window's decor view, which contains the
     * whole activity layout.
     */
    @UiThread
    public MainActivity_ViewBinding(MainActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.mainTabView = Utils.findRequiredViewAsType(source, R.id.main_tab_view, "field 'mainTabView'", MainTabView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind finds target null and throws.
        MainActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mainTabView = null;
    }
}
