/*
 * Binds AdHeadView's banner image and tip text from the view itself with ButterKnife, and clears
 * both on unbind.
 */
package com.dormerio.user.ad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormerio.R;

public class AdHeadView_ViewBinding implements Unbinder {
  private AdHeadView target;

  @UiThread
  public AdHeadView_ViewBinding(AdHeadView target) {
    this(target, target);
  }

  @UiThread
  public AdHeadView_ViewBinding(AdHeadView target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has another type.
    target.adBannerImg = Utils.findRequiredViewAsType(source, R.id.ad_banner_img, "field 'adBannerImg'", ImageView.class);
    target.adHeadTipTxt = Utils.findRequiredViewAsType(source, R.id.ad_head_tip_txt, "field 'adHeadTipTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdHeadView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind hits the check above and throws.
    this.target = null;

    target.adBannerImg = null;
    target.adHeadTipTxt = null;
  }
}
