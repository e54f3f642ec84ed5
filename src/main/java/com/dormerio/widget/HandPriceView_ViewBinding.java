/*
 * Binds HandPriceView's three text views from its hierarchy in the constructor, failing at once if
 * any id is missing or of the wrong type. unbind clears them and throws if called a second time.
 * No click listeners are bound here, because HandPriceView sets its own in initView.
 */
package com.dormerio.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormerio.R;

public class HandPriceView_ViewBinding implements Unbinder {
  private HandPriceView target;

  @UiThread
  public HandPriceView_ViewBinding(HandPriceView target) {
    this(target, target);
  }

  @UiThread
  public HandPriceView_ViewBinding(HandPriceView target, View source) {
    this.target = target;

    target.handPriceTxt = Utils.findRequiredViewAsType(source, R.id.hand_price_txt, "field 'handPriceTxt'", TextView.class);
    target.handPriceTipTxt = Utils.findRequiredViewAsType(source, R.id.hand_price_tip_txt, "field 'handPriceTipTxt'", TextView.class);
    target.promotionPriceTxt = Utils.findRequiredViewAsType(source, R.id.promotion_price_txt, "field 'promotionPriceTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HandPriceView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.handPriceTxt = null;
    target.handPriceTipTxt = null;
    target.promotionPriceTxt = null;
  }
}
