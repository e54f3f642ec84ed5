/*
 * Binds OrderEventActivity's seven view fields by id from a root view. Clicks on the back and
 * title views go to onViewClicked through debouncing listeners. It keeps its own references to
 * those two clickable views so that unbind can remove their listeners after nulling the activity's
 * fields. unbind may run only once.
 */
package com.dormerio.user.order.event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.widget.BtnView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dormerio.R;

public class OrderEventActivity_ViewBinding implements Unbinder {
  private OrderEventActivity target;

  /**
   * Held apart from the target's field so unbind can still detach this view's listener after that
   * field has been nulled.
   */
  private View navbarBackView;

  private View navbarTxtView;

  @UiThread
  public OrderEventActivity_ViewBinding(OrderEventActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderEventActivity_ViewBinding(final OrderEventActivity target, View source) {
    this.target = target;

    View view;
    target.orderEventPrizeTxt = Utils.findRequiredViewAsType(source, R.id.order_event_prize_txt, "field 'orderEventPrizeTxt'", TextView.class);
    target.orderEventRemainTxt = Utils.findRequiredViewAsType(source, R.id.order_event_remain_txt, "field 'orderEventRemainTxt'", TextView.class);
    target.orderEventBtn = Utils.findRequiredViewAsType(source, R.id.order_event_btn, "field 'orderEventBtn'", BtnView.class);
    target.orderEventWebView = Utils.findRequiredViewAsType(source, R.id.order_event_web_view, "field 'orderEventWebView'", WebView.class);
    target.bannerImg = Utils.findRequiredViewAsType(source, R.id.banner_img, "field 'bannerImg'", SimpleDraweeView.class);
    // Fetched as a plain View first, so one reference serves both the typed cast into the field
    // and the listener registration; the description names the field and the method for the error
    // raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.navbar_back, "field 'navbarBack' and method 'onViewClicked'");
    target.navbarBack = Utils.castView(view, R.id.navbar_back, "field 'navbarBack'", ImageView.class);
    navbarBackView = view;
    // DebouncingOnClickListener ignores further clicks that arrive in the same main-thread turn as
    // one it has just handled, so a quick double tap on back calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.navbar_txt, "field 'navbarTxt' and method 'onViewClicked'");
    target.navbarTxt = Utils.castView(view, R.id.navbar_txt, "field 'navbarTxt'", TextView.class);
    navbarTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderEventActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderEventPrizeTxt = null;
    target.orderEventRemainTxt = null;
    target.orderEventBtn = null;
    target.orderEventWebView = null;
    target.bannerImg = null;
    target.navbarBack = null;
    target.navbarTxt = null;

    // Listeners are cleared last through the saved references, because the target's fields are
    // already null at this point.
    navbarBackView.setOnClickListener(null);
    navbarBackView = null;
    navbarTxtView.setOnClickListener(null);
    navbarTxtView = null;
  }
}
