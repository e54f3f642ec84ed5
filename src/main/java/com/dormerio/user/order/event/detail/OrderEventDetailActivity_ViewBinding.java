/*
 * Connects OrderEventDetailActivity's xListView field to the view with id x_list_view, and clears
 * it again on unbind.
 */
package com.dormerio.user.order.event.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.widget.XListView;
import com.dormerio.R;

public class OrderEventDetailActivity_ViewBinding implements Unbinder {
  private OrderEventDetailActivity target;

  @UiThread
  public OrderEventDetailActivity_ViewBinding(OrderEventDetailActivity target) {
    // With no source given, the lookup runs over the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderEventDetailActivity_ViewBinding(OrderEventDetailActivity target, View source) {
    this.target = target;

    target.xListView = Utils.findRequiredViewAsType(source, R.id.x_list_view, "field 'xListView'", XListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderEventDetailActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xListView = null;
  }
}
