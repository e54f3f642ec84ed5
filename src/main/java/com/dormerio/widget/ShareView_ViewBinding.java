/*
 * Binds the share label of a ShareView to the view with id share_txt and releases it on unbind,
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

public class ShareView_ViewBinding implements Unbinder {
  private ShareView target;

  @UiThread
  public ShareView_ViewBinding(ShareView target) {
    this(target, target);
  }

  @UiThread
  public ShareView_ViewBinding(ShareView target, View source) {
    this.target = target;

    target.shareTxt = Utils.findRequiredViewAsType(source, R.id.share_txt, "field 'shareTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareView target = this.target;
    // Because target is cleared just below, a repeated unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareTxt = null;
  }
}
