/*
 * Assigns AutoSkipDialog's tip TextView field from the view with id dialog_auto_skip_txt in the
 * given root, and clears that field again on unbind.
 */
package com.dormerio.common.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormerio.R;

public class AutoSkipDialog_ViewBinding implements Unbinder {
  private AutoSkipDialog target;

  @UiThread
  public AutoSkipDialog_ViewBinding(AutoSkipDialog target, View source) {
    this.target = target;

    target.dialogAutoSkipTxt = Utils.findRequiredViewAsType(source, R.id.dialog_auto_skip_txt, "field 'dialogAutoSkipTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoSkipDialog target = this.target;
    // target is nulled after this check, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogAutoSkipTxt = null;
  }
}
