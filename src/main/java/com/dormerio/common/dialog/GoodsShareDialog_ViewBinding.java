/*
 * Binds GoodsShareDialog's grid RecyclerView by id and routes clicks on the close row to
 * onViewClicked. It keeps that row so unbind can detach the listener and clear the field.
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

public class GoodsShareDialog_ViewBinding implements Unbinder {
  private GoodsShareDialog target;

  private View closeLayoutView;

  @UiThread
  public GoodsShareDialog_ViewBinding(GoodsShareDialog target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.goods_share_recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.goods_share_close_layout, "method 'onViewClicked'");
    closeLayoutView = view;
    // Debounced, so repeated quick taps on the close row trigger one dismiss call.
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
    GoodsShareDialog target = this.target;
    // A second unbind throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // The close row is held only here, so its listener must be detached through this reference.
    closeLayoutView.setOnClickListener(null);
    closeLayoutView = null;
  }
}
