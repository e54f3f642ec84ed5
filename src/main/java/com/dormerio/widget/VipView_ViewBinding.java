/*
 * Butter Knife binding for VipView. The constructor finds R.id.vip_level_txt under the source view
 * and stores it in the target's field, and unbind later clears that field.
 */
package com.dormerio.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormerio.R;

public class VipView_ViewBinding implements Unbinder {
  private VipView target;

  @UiThread
  public VipView_ViewBinding(VipView target) {
    this(target, target);
  }

  @UiThread
  public VipView_ViewBinding(VipView target, View source) {
    this.target = target;

    // Fails with an exception that names the field when the id is missing from the source.
    target.vipLevelTxt = Utils.findRequiredViewAsType(source, R.id.vip_level_txt, "field 'vipLevelTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipView target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vipLevelTxt = null;
  }
}
