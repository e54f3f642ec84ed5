/*
 * Binds CartActivity's nine view fields from a root view and wires the refresh layout's click to
 * onViewClicked; unbind reverses all of it. The one-argument constructor uses the window's decor
 * view as that root. Each lookup fails with an exception when a view is missing or has the wrong
 * type.
 */
package com.dormerio.user.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.widget.LoadingView;
import com.base.widget.XListView;
import com.dormerio.R;
import com.tencent.smtt.sdk.WebView;

public class CartActivity_ViewBinding implements Unbinder {
  private CartActivity target;

  /**
   * Kept so unbind can detach the click listener after the target's fields are cleared.
   */
  private View navbarCartRefreshView;

  @UiThread
  public CartActivity_ViewBinding(CartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CartActivity_ViewBinding(final CartActivity target, View source) {
    this.target = target;

    View view;
    target.xListView = Utils.findRequiredViewAsType(source, R.id.cart_x_list_view, "field 'xListView'", XListView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.cart_web_view, "field 'webView'", WebView.class);
    target.cartLoadingView = Utils.findRequiredViewAsType(source, R.id.cart_loading_view, "field 'cartLoadingView'", LoadingView.class);
    target.cartListLayout = Utils.findRequiredViewAsType(source, R.id.cart_list_layout, "field 'cartListLayout'", LinearLayout.class);
    target.cartCouponCountTxt = Utils.findRequiredViewAsType(source, R.id.cart_coupon_count_txt, "field 'cartCouponCountTxt'", TextView.class);
    target.cartCouponValueTxt = Utils.findRequiredViewAsType(source, R.id.cart_coupon_value_txt, "field 'cartCouponValueTxt'", TextView.class);
    target.cartCouponLayout = Utils.findRequiredViewAsType(source, R.id.cart_coupon_layout, "field 'cartCouponLayout'", LinearLayout.class);
    target.cartCouponNoneTxt = Utils.findRequiredViewAsType(source, R.id.cart_coupon_none_txt, "field 'cartCouponNoneTxt'", TextView.class);
    // One view serves both the navbarCartRefreshLayout field and the click method.
    view = Utils.findRequiredView(source, R.id.navbar_cart_refresh_layout, "field 'navbarCartRefreshLayout' and method 'onViewClicked'");
    target.navbarCartRefreshLayout = Utils.castView(view, R.id.navbar_cart_refresh_layout, "field 'navbarCartRefreshLayout'", ViewGroup.class);
    navbarCartRefreshView = view;
    // Debouncing drops clicks that arrive in quick succession, so rapid taps do not start several
    // loadCart calls.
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
    CartActivity target = this.target;
    // Bindings may be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xListView = null;
    target.webView = null;
    target.cartLoadingView = null;
    target.cartListLayout = null;
    target.cartCouponCountTxt = null;
    target.cartCouponValueTxt = null;
    target.cartCouponLayout = null;
    target.cartCouponNoneTxt = null;
    target.navbarCartRefreshLayout = null;

    // Removing the listener stops the view from keeping the activity reachable through target.
    navbarCartRefreshView.setOnClickListener(null);
    navbarCartRefreshView = null;
  }
}
