/*
 * Connects the three view fields of CashModeView to the views with matching ids, and clears them
 * again on unbind.
 */
package com.dormerio.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormerio.R;

public class CashModeView_ViewBinding implements Unbinder {
  private CashModeView target;

  @UiThread
  public CashModeView_ViewBinding(CashModeView target) {
    // The one-argument form searches the view's own children, since the view is its own root.
    this(target, target);
  }

  @UiThread
  public CashModeView_ViewBinding(CashModeView target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws, and the quoted field name appears in that error.
    target.cashModeImg = Utils.findRequiredViewAsType(source, R.id.cash_mode_img, "field 'cashModeImg'", ImageView.class);
    target.cashModeTitleTxt = Utils.findRequiredViewAsType(source, R.id.cash_mode_title_txt, "field 'cashModeTitleTxt'", TextView.class);
    target.cashModeLayout = Utils.findRequiredViewAsType(source, R.id.cash_mode_layout, "field 'cashModeLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashModeView target = this.target;
    // A second unbind throws instead of clearing twice. Nulling the fields drops the references to
    // the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cashModeImg = null;
    target.cashModeTitleTxt = null;
    target.cashModeLayout = null;
  }
}
