/*
 * Binds the fragment's XListView field from the given root view with ButterKnife, failing if the
 * view is missing or of another type. unbind sets the field back to null, and a second unbind
 * throws.
 */
package com.dormerio.main.index.selected;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.widget.XListView;
import com.dormerio.R;

public class IndexSelectedFragment_ViewBinding implements Unbinder {
    private IndexSelectedFragment target;

    @UiThread
    public IndexSelectedFragment_ViewBinding(IndexSelectedFragment target, View source) {
        this.target = target;

        target.xListView = Utils.findRequiredViewAsType(source, R.id.x_list_view, "field 'xListView'", XListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IndexSelectedFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any repeated unbind hit the check above.
        this.target = null;

        target.xListView = null;
    }
}
