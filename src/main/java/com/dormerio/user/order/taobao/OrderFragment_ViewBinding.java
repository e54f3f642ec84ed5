/*
 * Fills OrderFragment's three view fields from the inflated layout, sends taps on the image to
 * onViewClicked, and undoes all of it in unbind. Each required lookup throws if the id is missing
 * or of the wrong type, and the message names the field.
 */
package com.dormerio.user.order.taobao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.widget.TabLayout;
import com.dormerio.R;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  /**
   * Kept so unbind can take the click listener off the same view.
   */
  private View snatchView;

  @UiThread
  public OrderFragment_ViewBinding(final OrderFragment target, View source) {
    this.target = target;
    target.orderChildSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.order_child_sliding_tab_layout, "field 'orderChildSlidingTabLayout'", TabLayout.class);
    target.orderChildViewPager = Utils.findRequiredViewAsType(source, R.id.order_child_view_pager, "field 'orderChildViewPager'", ViewPager.class);

    View view;
    view = Utils.findRequiredView(source, R.id.order_child_snatch_img, "field 'orderChildSnatchImg' and method 'onViewClicked'");
    target.orderChildSnatchImg = Utils.castView(view, R.id.order_child_snatch_img, "field 'orderChildSnatchImg'", ImageView.class);
    snatchView = view;
    // The debouncing listener ignores further clicks until the main thread has run once more, so a
    // fast double tap calls onViewClicked once.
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
    OrderFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderChildSlidingTabLayout = null;
    target.orderChildViewPager = null;
    target.orderChildSnatchImg = null;

    // Removing the listener drops the anonymous class's hold on the fragment.
    snatchView.setOnClickListener(null);
    snatchView = null;
  }
}
