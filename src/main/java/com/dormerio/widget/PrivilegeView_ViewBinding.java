/*
 * Binds PrivilegeView's icon and title fields by resource id, installs no listeners, and clears
 * the fields on unbind. A missing or mistyped id fails at construction, and a second unbind throws
 * IllegalStateException.
 */
package com.dormerio.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormerio.R;

public class PrivilegeView_ViewBinding implements Unbinder {
    private PrivilegeView target;

    @UiThread
    public PrivilegeView_ViewBinding(PrivilegeView target) {
        // Passing the view as both target and source searches its own inflated children.
        this(target, target);
    }

    @UiThread
    public PrivilegeView_ViewBinding(PrivilegeView target, View source) {
        this.target = target;
        target.privilegeImg = Utils.findRequiredViewAsType(source, R.id.privilege_img, "field 'privilegeImg'", ImageView.class);
        target.privilegeTitleTxt = Utils.findRequiredViewAsType(source, R.id.privilege_title_txt, "field 'privilegeTitleTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PrivilegeView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared before the fields, so the null check above catches a repeated call.
        this.target = null;
        target.privilegeImg = null;
        target.privilegeTitleTxt = null;
    }
}
