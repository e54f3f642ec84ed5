/*
 * Connects ShareAppDialog's recycler view field and close-image click to the inflated layout, and
 * releases both in unbind.
 */
package com.dormerio.common.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormerio.R;

public class ShareAppDialog_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; null marks the bindings as released.
   */
  private ShareAppDialog target;

  private View closeView;

  @UiThread
  public ShareAppDialog_ViewBinding(final ShareAppDialog target, View source) {
    this.target = target;

    View view;
    // If the view is missing or of another type, ButterKnife throws with the quoted description.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.share_recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.share_close_img, "method 'onViewClicked'");
    closeView = view;
    // The debouncing listener ignores repeat clicks until the main loop re-enables it, so rapid
    // taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareAppDialog target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Removing the listener drops the view's reference back to the dialog.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
