/*
 * Binds OrderShareFragment's inner tab layout and view pager from the given root view, and clears
 * both on unbind.
 */
package com.dormerio.user.order.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.widget.TabLayout;
import com.dormerio.R;

public class OrderShareFragment_ViewBinding implements Unbinder {
  private OrderShareFragment target;

  /**
   * The search root is always passed in here; views are looked up only under source, so both ids
   * must be in the view handed over.
   */
  @UiThread
  public OrderShareFragment_ViewBinding(OrderShareFragment target, View source) {
    this.target = target;

    target.orderChildSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.order_child_sliding_tab_layout, "field 'orderChildSlidingTabLayout'", TabLayout.class);
    target.orderChildViewPager = Utils.findRequiredViewAsType(source, R.id.order_child_view_pager, "field 'orderChildViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderShareFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderChildSlidingTabLayout = null;
    target.orderChildViewPager = null;
  }
}
