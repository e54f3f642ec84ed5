package com.dormerio.setting.permission;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.widget.MenuView;
import com.dormerio.R;

/**
 * Binds setting_cancel_menu_view to PermissionFootView.cancelView and clears that field on unbind.
 * unbind may run only once, and a second call throws.
 */
public class PermissionFootView_ViewBinding implements Unbinder {
  private PermissionFootView target;

  @UiThread
  public PermissionFootView_ViewBinding(PermissionFootView target) {
    // The footer is both the target and the source, so the lookup searches the footer's own child
    // views.
    this(target, target);
  }

  @UiThread
  public PermissionFootView_ViewBinding(PermissionFootView target, View source) {
    this.target = target;

    // This throws if view_permission_foot lacks the id or the view is not a MenuView.
    target.cancelView = Utils.findRequiredViewAsType(source, R.id.setting_cancel_menu_view, "field 'cancelView'", MenuView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionFootView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelView = null;
  }
}
