/*
 * Connects the two view fields of a ShareCouponView to views found by id, and later clears them
 * under Butterknife's Unbinder contract.
 */
package com.dormerio.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormerio.R;

public class ShareCouponView_ViewBinding implements Unbinder {
  private ShareCouponView target;

  @UiThread
  public ShareCouponView_ViewBinding(ShareCouponView target) {
    // The target itself is the root searched for the child views.
    this(target, target);
  }

  @UiThread
  public ShareCouponView_ViewBinding(ShareCouponView target, View source) {
    this.target = target;

    target.shareCouponValueTxt = Utils.findRequiredViewAsType(source, R.id.share_coupon_value_txt, "field 'shareCouponValueTxt'", TextView.class);
    target.shareCouponLayout = Utils.findRequiredViewAsType(source, R.id.share_coupon_layout, "field 'shareCouponLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareCouponView target = this.target;
    // Each binding can be released once; a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the view references held by the target.
    target.shareCouponValueTxt = null;
    target.shareCouponLayout = null;
  }
}
