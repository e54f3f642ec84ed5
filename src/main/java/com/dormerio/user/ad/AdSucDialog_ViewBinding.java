/*
 * Binds the eight views of the ad-success dialog layout to the dialog's fields and clears them
 * again. The constructor looks up each view by id in the given root view and casts it to the
 * field's type. unbind then drops the target and nulls every field, so the dialog no longer holds
 * the views.
 */
package com.dormerio.user.ad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormerio.R;

public class AdSucDialog_ViewBinding implements Unbinder {
  private AdSucDialog target;

  @UiThread
  public AdSucDialog_ViewBinding(AdSucDialog target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has a different type, so the layout and these fields must stay in step.
    target.dialogAdSucImg = Utils.findRequiredViewAsType(source, R.id.dialog_ad_suc_img, "field 'dialogAdSucImg'", ImageView.class);
    target.dialogAdSucTopImg = Utils.findRequiredViewAsType(source, R.id.dialog_ad_suc_top_img, "field 'dialogAdSucTopImg'", ImageView.class);
    target.dialogAdSucTitleTxt = Utils.findRequiredViewAsType(source, R.id.dialog_ad_suc_title_txt, "field 'dialogAdSucTitleTxt'", TextView.class);
    target.dialogAdSucCoinTxt = Utils.findRequiredViewAsType(source, R.id.dialog_ad_suc_coin_txt, "field 'dialogAdSucCoinTxt'", TextView.class);
    target.dialogAdSucDetailTxt = Utils.findRequiredViewAsType(source, R.id.dialog_ad_suc_detail_txt, "field 'dialogAdSucDetailTxt'", TextView.class);
    target.dialogAdSucGoonTxt = Utils.findRequiredViewAsType(source, R.id.dialog_ad_suc_goon_txt, "field 'dialogAdSucGoonTxt'", TextView.class);
    target.dialogAdSucKnowTxt = Utils.findRequiredViewAsType(source, R.id.dialog_ad_suc_know_txt, "field 'dialogAdSucKnowTxt'", TextView.class);
    target.dialogAdSucCloseLayout = Utils.findRequiredViewAsType(source, R.id.dialog_ad_suc_close_layout, "field 'dialogAdSucCloseLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdSucDialog target = this.target;
    // A second unbind throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogAdSucImg = null;
    target.dialogAdSucTopImg = null;
    target.dialogAdSucTitleTxt = null;
    target.dialogAdSucCoinTxt = null;
    target.dialogAdSucDetailTxt = null;
    target.dialogAdSucGoonTxt = null;
    target.dialogAdSucKnowTxt = null;
    target.dialogAdSucCloseLayout = null;
  }
}
