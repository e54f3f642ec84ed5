/*
 * Binds VerisonDownloadDialog's three views from a given root view and clears them again on
 * unbind; it installs no click listeners and has only the constructor that takes an explicit
 * source view.
 */
package com.dormerio.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormerio.R;

public class VerisonDownloadDialog_ViewBinding implements Unbinder {
  private VerisonDownloadDialog target;

  @UiThread
  public VerisonDownloadDialog_ViewBinding(VerisonDownloadDialog target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is not of the given type.
    target.dialogVersionDownlaodTitleTxt = Utils.findRequiredViewAsType(source, R.id.dialog_version_downlaod_title_txt, "field 'dialogVersionDownlaodTitleTxt'", TextView.class);
    target.dialogVersionDownlaodProgressBar = Utils.findRequiredViewAsType(source, R.id.dialog_version_downlaod_progress_bar, "field 'dialogVersionDownlaodProgressBar'", ProgressBar.class);
    target.dialogVersionDownlaodTipTxt = Utils.findRequiredViewAsType(source, R.id.dialog_version_downlaod_tip_txt, "field 'dialogVersionDownlaodTipTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerisonDownloadDialog target = this.target;
    // Unbinding twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogVersionDownlaodTitleTxt = null;
    target.dialogVersionDownlaodProgressBar = null;
    target.dialogVersionDownlaodTipTxt = null;
  }
}
