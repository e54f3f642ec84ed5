/*
 * Fills GuideViewHolder's image and its two button fields from an inflated item view. Any missing
 * id fails with an exception that names the field. unbind nulls the three fields and the target,
 * and throws if it is called twice.
 */
package com.dormerio.splash.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.widget.BtnView;
import com.dormerio.R;

public class GuidePagerAdapter$GuideViewHolder_ViewBinding implements Unbinder {
  private GuidePagerAdapter.GuideViewHolder target;

  /**
   * The source view must be given explicitly, since the holder has no window of its own.
   */
  @UiThread
  public GuidePagerAdapter$GuideViewHolder_ViewBinding(GuidePagerAdapter.GuideViewHolder target,
      View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.item_guide_img, "field 'img'", ImageView.class);
    target.firstBtn = Utils.findRequiredViewAsType(source, R.id.guide_first_go_main_btn, "field 'firstBtn'", BtnView.class);
    target.upgradeBtn = Utils.findRequiredViewAsType(source, R.id.guide_upgrade_go_main_btn, "field 'upgradeBtn'", BtnView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuidePagerAdapter.GuideViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.firstBtn = null;
    target.upgradeBtn = null;
  }
}
