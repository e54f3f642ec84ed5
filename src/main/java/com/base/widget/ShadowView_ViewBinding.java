/*
 * Butter Knife binder that assigns ShadowView's shadowImg from the view with id shadow_img and
 * clears it again on unbind.
 */
package com.base.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.R;

public class ShadowView_ViewBinding implements Unbinder {
  private ShadowView target;

  @UiThread
  public ShadowView_ViewBinding(ShadowView target) {
    // The view is also the source searched for its child.
    this(target, target);
  }

  @UiThread
  public ShadowView_ViewBinding(ShadowView target, View source) {
    this.target = target;

    target.shadowImg = Utils.findRequiredViewAsType(source, R.id.shadow_img, "field 'shadowImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShadowView target = this.target;
    // target is cleared before the field, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shadowImg = null;
  }
}
