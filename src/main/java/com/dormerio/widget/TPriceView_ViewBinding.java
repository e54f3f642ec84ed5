/*
 * Binds the price label of a TPriceView to the view with id t_price_txt and clears it on unbind,
 * under Butterknife's Unbinder contract.
 */
package com.dormerio.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormerio.R;

public class TPriceView_ViewBinding implements Unbinder {
  private TPriceView target;

  @UiThread
  public TPriceView_ViewBinding(TPriceView target) {
    // With no separate source, lookups search the target view's own children.
    this(target, target);
  }

  @UiThread
  public TPriceView_ViewBinding(TPriceView target, View source) {
    this.target = target;

    target.tPriceTxt = Utils.findRequiredViewAsType(source, R.id.t_price_txt, "field 'tPriceTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TPriceView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw at the check above.
    this.target = null;

    target.tPriceTxt = null;
  }
}
