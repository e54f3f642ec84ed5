/*
 * Connects MallRebateFragment to its layout. The constructor finds each required view in the
 * source view, stores it in the fragment's field, and routes clicks on the back arrow and the
 * rebate text to onViewClicked. unbind reverses this and may be called only once.
 */
package com.dormerio.main.mallRebate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dormerio.R;

public class MallRebateFragment_ViewBinding implements Unbinder {
  private MallRebateFragment target;

  /**
   * Kept so that unbind can detach the click listener; the fragment's own navbarBack field is
   * cleared separately.
   */
  private View navbarBackView;

  /**
   * The rebate text is not stored in the fragment, so this field is the only reference to it.
   */
  private View rebateTxtView;

  @UiThread
  public MallRebateFragment_ViewBinding(final MallRebateFragment target, View source) {
    this.target = target;

    View view;
    target.mallFirstRecyclerView = Utils.findRequiredViewAsType(source, R.id.mall_first_recycler_view, "field 'mallFirstRecyclerView'", RecyclerView.class);
    target.mallSecondRecyclerView = Utils.findRequiredViewAsType(source, R.id.mall_second_recycler_view, "field 'mallSecondRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mall_rebate_navbar_back, "field 'navbarBack' and method 'onViewClicked'");
    target.navbarBack = Utils.castView(view, R.id.mall_rebate_navbar_back, "field 'navbarBack'", ImageView.class);
    navbarBackView = view;
    // DebouncingOnClickListener drops taps that arrive right after another one, so a quick double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mallRebateNavbarLayout = Utils.findRequiredViewAsType(source, R.id.mall_rebate_navbar_layout, "field 'mallRebateNavbarLayout'", RelativeLayout.class);
    target.mallRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mall_refresh_layout, "field 'mallRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.mall_rebate_navbar_rebate_txt, "method 'onViewClicked'");
    rebateTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MallRebateFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mallFirstRecyclerView = null;
    target.mallSecondRecyclerView = null;
    target.navbarBack = null;
    target.mallRebateNavbarLayout = null;
    target.mallRefreshLayout = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listener classes after unbinding.
    navbarBackView.setOnClickListener(null);
    navbarBackView = null;
    rebateTxtView.setOnClickListener(null);
    rebateTxtView = null;
  }
}
