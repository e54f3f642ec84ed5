/*
 * Binds CartTipDialog's content text, status image and status row by id from the given root view.
 * Each lookup fails if the view is missing or of the wrong type. unbind nulls the same three
 * fields.
 */
package com.dormerio.common.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormerio.R;

public class CartTipDialog_ViewBinding implements Unbinder {
  private CartTipDialog target;

  @UiThread
  public CartTipDialog_ViewBinding(CartTipDialog target, View source) {
    this.target = target;

    target.dialogCartTipContentTxt = Utils.findRequiredViewAsType(source, R.id.dialog_cart_tip_content_txt, "field 'dialogCartTipContentTxt'", TextView.class);
    target.dialogCartTipStatusImg = Utils.findRequiredViewAsType(source, R.id.dialog_cart_tip_status_img, "field 'dialogCartTipStatusImg'", ImageView.class);
    target.dialogCartTipStatusLayout = Utils.findRequiredViewAsType(source, R.id.dialog_cart_tip_status_layout, "field 'dialogCartTipStatusLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartTipDialog target = this.target;
    // Throws on a second unbind, since target is cleared just after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the field references are dropped; the click listener that initUI put on the status row
    // stays attached.
    target.dialogCartTipContentTxt = null;
    target.dialogCartTipStatusImg = null;
    target.dialogCartTipStatusLayout = null;
  }
}
