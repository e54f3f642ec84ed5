/*
 * Binds the rob activity's x_list_view as an XListView into its xListView field. It looks the view
 * up in the window's decor view unless a source view is given.
 */
package com.dormerio.goods.rob;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.widget.XListView;
import com.dormerio.R;

public class RobActivity_ViewBinding implements Unbinder {
    private RobActivity target;

    @UiThread
    public RobActivity_ViewBinding(RobActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RobActivity_ViewBinding(RobActivity target, View source) {
        this.target = target;
        target.xListView = Utils.findRequiredViewAsType(source, R.id.x_list_view, "field 'xListView'", XListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // unbind works only once: the stored target is cleared first, so a second call throws
        // IllegalStateException.
        RobActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.xListView = null;
    }
}
