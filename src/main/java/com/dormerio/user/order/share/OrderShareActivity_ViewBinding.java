/*
 * Looks up OrderShareActivity's tab layout, view pager and notice view by id and assigns them to
 * its fields. Unbind sets those fields back to null, so the activity no longer holds the views.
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
import com.dormerio.widget.NoticeView;

public class OrderShareActivity_ViewBinding implements Unbinder {
  private OrderShareActivity target;

  @UiThread
  public OrderShareActivity_ViewBinding(OrderShareActivity target) {
    // With no source given, the lookup runs over the window's decor view, so the content and nav
    // bar layouts must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderShareActivity_ViewBinding(OrderShareActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent under source
    // or the view has a different type.
    target.navbarOrderSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.navbar_order_share_sliding_tab_layout, "field 'navbarOrderSlidingTabLayout'", TabLayout.class);
    target.orderViewPager = Utils.findRequiredViewAsType(source, R.id.order_share_view_pager, "field 'orderViewPager'", ViewPager.class);
    target.orderNoticeView = Utils.findRequiredViewAsType(source, R.id.order_share_notice_view, "field 'orderNoticeView'", NoticeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderShareActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navbarOrderSlidingTabLayout = null;
    target.orderViewPager = null;
    target.orderNoticeView = null;
  }
}
