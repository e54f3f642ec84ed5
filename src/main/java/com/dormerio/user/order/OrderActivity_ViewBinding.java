/*
 * Wires OrderActivity's three view fields to views found by id under a root view, and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as that root. Each
 * lookup throws, naming the field, if the id is missing or the view has the wrong type.
 */
package com.dormerio.user.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.widget.TabLayout;
import com.dormerio.R;
import com.dormerio.widget.NoticeView;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target, View source) {
    this.target = target;

    target.navbarOrderSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.navbar_order_sliding_tab_layout, "field 'navbarOrderSlidingTabLayout'", TabLayout.class);
    target.orderViewPager = Utils.findRequiredViewAsType(source, R.id.order_view_pager, "field 'orderViewPager'", ViewPager.class);
    target.orderNoticeView = Utils.findRequiredViewAsType(source, R.id.order_notice_view, "field 'orderNoticeView'", NoticeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navbarOrderSlidingTabLayout = null;
    target.orderViewPager = null;
    target.orderNoticeView = null;
  }
}
