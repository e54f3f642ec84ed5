/*
 * Binds the activity's ViewPager field to the view with the pager id, and clears it again on
 * unbind. The one-argument constructor searches the window's decor view. unbind nulls the stored
 * target before clearing the field, so a second unbind throws IllegalStateException.
 */
package com.dormerio.user.pic.pre;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormerio.R;

public class PicPreActivity_ViewBinding implements Unbinder {
  private PicPreActivity target;

  @UiThread
  public PicPreActivity_ViewBinding(PicPreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PicPreActivity_ViewBinding(PicPreActivity target, View source) {
    this.target = target;

    target.picPreViewPager = Utils.findRequiredViewAsType(source, R.id.pic_pre_view_pager, "field 'picPreViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PicPreActivity target = this.target;
    // This is the guard against unbinding twice: target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picPreViewPager = null;
  }
}
