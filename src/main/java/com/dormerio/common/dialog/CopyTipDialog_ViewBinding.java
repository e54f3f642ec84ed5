/*
 * Looks up CopyTipDialog's tip text, status image and status row by id in the given root view and
 * assigns them to its fields. unbind nulls all three and forbids a second call.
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

public class CopyTipDialog_ViewBinding implements Unbinder {
  private CopyTipDialog target;

  @UiThread
  public CopyTipDialog_ViewBinding(CopyTipDialog target, View source) {
    this.target = target;

    target.dialogCopyTipTxt = Utils.findRequiredViewAsType(source, R.id.dialog_copy_tip_txt, "field 'dialogCopyTipTxt'", TextView.class);
    target.dialogCopyTipStatusImg = Utils.findRequiredViewAsType(source, R.id.dialog_copy_tip_status_img, "field 'dialogCopyTipStatusImg'", ImageView.class);
    target.dialogCopyTipStatusLayout = Utils.findRequiredViewAsType(source, R.id.dialog_copy_tip_status_layout, "field 'dialogCopyTipStatusLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CopyTipDialog target = this.target;
    // Throws if unbind already ran, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The status row keeps the click listener set by initUI; only the references are cleared.
    target.dialogCopyTipTxt = null;
    target.dialogCopyTipStatusImg = null;
    target.dialogCopyTipStatusLayout = null;
  }
}
