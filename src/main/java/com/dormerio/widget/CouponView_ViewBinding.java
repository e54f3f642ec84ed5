/*
 * Links the couponTxt field of CouponView to the TextView with id coupon_txt, and nulls it on
 * unbind.
 */
package com.dormerio.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormerio.R;

public class CouponView_ViewBinding implements Unbinder {
  private CouponView target;

  @UiThread
  public CouponView_ViewBinding(CouponView target) {
    this(target, target);
  }

  @UiThread
  public CouponView_ViewBinding(CouponView target, View source) {
    this.target = target;

    // Throws if coupon_txt is missing or is not a TextView.
    target.couponTxt = Utils.findRequiredViewAsType(source, R.id.coupon_txt, "field 'couponTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponView target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.couponTxt = null;
  }
}
