/*
 * Connects a FilterView to the child views of its layout and routes their clicks back to it. The
 * constructor looks up six required children by id and stores them in the target's fields. Four of
 * them get a debouncing click listener that calls the target's onViewClicked, and those four are
 * also kept here. unbind may run once after binding: it clears the target's fields and detaches
 * the listeners from the kept views.
 */
package com.dormerio.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormerio.R;

public class FilterView_ViewBinding implements Unbinder {
  private FilterView target;

  /**
   * The four clickable views are held here so that unbind can still reach them to remove their
   * listeners after the target's fields are nulled.
   */
  private View couponTxtView;
  private View totalTxtView;
  private View volumeTxtView;
  private View filterLayoutView;

  @UiThread
  public FilterView_ViewBinding(FilterView target) {
    // The FilterView itself is the root that is searched, so these children must sit inside its
    // own inflated layout.
    this(target, target);
  }

  @UiThread
  public FilterView_ViewBinding(final FilterView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the error names the field and the click
    // method from this description string.
    view = Utils.findRequiredView(source, R.id.filter_coupon_txt, "field 'filterCouponTxt' and method 'onViewClicked'");
    target.filterCouponTxt = Utils.castView(view, R.id.filter_coupon_txt, "field 'filterCouponTxt'", TextView.class);
    couponTxtView = view;
    // The debouncing listener drops rapid repeat clicks. All four listeners call the one handler,
    // which tells the views apart by the clicked view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_total_txt, "field 'filterTotalTxt' and method 'onViewClicked'");
    target.filterTotalTxt = Utils.castView(view, R.id.filter_total_txt, "field 'filterTotalTxt'", TextView.class);
    totalTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_volume_txt, "field 'filterVolumeTxt' and method 'onViewClicked'");
    target.filterVolumeTxt = Utils.castView(view, R.id.filter_volume_txt, "field 'filterVolumeTxt'", TextView.class);
    volumeTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These two children are only bound as fields and get no click listener, so unbind has nothing
    // to detach for them.
    target.fiterFilterTxt = Utils.findRequiredViewAsType(source, R.id.fiter_filter_txt, "field 'fiterFilterTxt'", TextView.class);
    target.fiterFilterImg = Utils.findRequiredViewAsType(source, R.id.fiter_filter_img, "field 'fiterFilterImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fiter_filter_layout, "field 'fiterFilterLayout' and method 'onViewClicked'");
    target.fiterFilterLayout = Utils.castView(view, R.id.fiter_filter_layout, "field 'fiterFilterLayout'", LinearLayout.class);
    filterLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterView target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterCouponTxt = null;
    target.filterTotalTxt = null;
    target.filterVolumeTxt = null;
    target.fiterFilterTxt = null;
    target.fiterFilterImg = null;
    target.fiterFilterLayout = null;

    // The anonymous listeners capture the final target, so removing them stops the views from
    // holding a reference back to it.
    couponTxtView.setOnClickListener(null);
    couponTxtView = null;
    totalTxtView.setOnClickListener(null);
    totalTxtView = null;
    volumeTxtView.setOnClickListener(null);
    volumeTxtView = null;
    filterLayoutView.setOnClickListener(null);
    filterLayoutView = null;
  }
}
