/*
 * Injects the five views of SkipTaoBaoDialog from an inflated layout and clears them again on
 * unbind. The constructor looks up each id in source and casts the view to the field's type.
 * unbind sets the fields to null, so the dialog no longer holds the views. Each instance binds one
 * dialog and can be unbound once.
 */
package com.dormerio.common.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dormerio.R;

public class SkipTaoBaoDialog_ViewBinding implements Unbinder {
  private SkipTaoBaoDialog target;

  @UiThread
  public SkipTaoBaoDialog_ViewBinding(SkipTaoBaoDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not in source or its view is not of the given
    // class; the quoted string names the field in that error.
    target.dialogSkipTaobaoRebateTxt = Utils.findRequiredViewAsType(source, R.id.dialog_skip_taobao_rebate_txt, "field 'dialogSkipTaobaoRebateTxt'", TextView.class);
    target.dialogSkipTaobaoHandPriceTxt = Utils.findRequiredViewAsType(source, R.id.dialog_skip_taobao_hand_price_txt, "field 'dialogSkipTaobaoHandPriceTxt'", TextView.class);
    target.dialogSkipTaobaoImg = Utils.findRequiredViewAsType(source, R.id.dialog_skip_taobao_img, "field 'dialogSkipTaobaoImg'", ImageView.class);
    target.dialogSkipTaobaoTipTxt = Utils.findRequiredViewAsType(source, R.id.dialog_skip_taobao_tip_txt, "field 'dialogSkipTaobaoTipTxt'", TextView.class);
    target.dialogSkipTaobaoProcessImg = Utils.findRequiredViewAsType(source, R.id.dialog_skip_taobao_process_img, "field 'dialogSkipTaobaoProcessImg'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkipTaoBaoDialog target = this.target;
    // A second unbind finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogSkipTaobaoRebateTxt = null;
    target.dialogSkipTaobaoHandPriceTxt = null;
    target.dialogSkipTaobaoImg = null;
    target.dialogSkipTaobaoTipTxt = null;
    target.dialogSkipTaobaoProcessImg = null;
  }
}
