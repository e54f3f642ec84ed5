/*
 * Binds NormalPriceView's three price TextViews from the source view, whether it holds the default
 * or a custom layout. The binding throws if any id is missing or is not a TextView. unbind nulls
 * all three once and throws if called again.
 */
package com.dormerio.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormerio.R;

public class NormalPriceView_ViewBinding implements Unbinder {
  private NormalPriceView target;

  @UiThread
  public NormalPriceView_ViewBinding(NormalPriceView target) {
    // Using the view itself as the source means the ids are looked up among its own inflated
    // children.
    this(target, target);
  }

  @UiThread
  public NormalPriceView_ViewBinding(NormalPriceView target, View source) {
    this.target = target;

    target.couponPriceTxt = Utils.findRequiredViewAsType(source, R.id.coupon_price_txt, "field 'couponPriceTxt'", TextView.class);
    target.promotionPriceTxt = Utils.findRequiredViewAsType(source, R.id.promotion_price_txt, "field 'promotionPriceTxt'", TextView.class);
    target.couponPriceTipTxt = Utils.findRequiredViewAsType(source, R.id.coupon_price_tip_txt, "field 'couponPriceTipTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NormalPriceView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.couponPriceTxt = null;
    target.promotionPriceTxt = null;
    target.couponPriceTipTxt = null;
  }
}
