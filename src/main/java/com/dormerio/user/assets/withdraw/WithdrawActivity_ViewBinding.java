/*
 * Connects WithdrawActivity's annotated fields and its onViewClicked handler to views looked up by
 * id under a source view, and can undo that. The constructor finds each required view and casts it
 * to the field's type. For the five clickable views it also stores the view and sets a debouncing
 * listener that forwards to onViewClicked. unbind nulls the target's fields and removes those
 * listeners, and it may succeed only once per binding.
 */
package com.dormerio.user.assets.withdraw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.widget.BtnView;
import com.base.widget.MenuView;
import com.dormerio.R;
import com.dormerio.widget.CashModeView;
import com.dormerio.widget.NoticeView;

public class WithdrawActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private WithdrawActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the next four fields serve
   * the same purpose for their views.
   */
  private View alipayMenuClickView;

  private View withdrawBtnClickView;

  private View taobaoModeClickView;

  private View mallModeClickView;

  private View tModeClickView;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method for the error raised when the id is
    // missing or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.withdraw_alipay_menu_view, "field 'withdrawAlipayMenuView' and method 'onViewClicked'");
    target.withdrawAlipayMenuView = Utils.castView(view, R.id.withdraw_alipay_menu_view, "field 'withdrawAlipayMenuView'", MenuView.class);
    alipayMenuClickView = view;
    // Each click passes the tapped view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without click handling are found and cast in a single step.
    target.withdrawCashRecyclerView = Utils.findRequiredViewAsType(source, R.id.withdraw_cash_recycler_view, "field 'withdrawCashRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.withdraw_btn_view, "field 'withdrawBtnView' and method 'onViewClicked'");
    target.withdrawBtnView = Utils.castView(view, R.id.withdraw_btn_view, "field 'withdrawBtnView'", BtnView.class);
    withdrawBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_mode_taobao_view, "field 'withdrawModeTaobaoView' and method 'onViewClicked'");
    target.withdrawModeTaobaoView = Utils.castView(view, R.id.withdraw_mode_taobao_view, "field 'withdrawModeTaobaoView'", CashModeView.class);
    taobaoModeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_mode_mall_view, "field 'withdrawModeMallView' and method 'onViewClicked'");
    target.withdrawModeMallView = Utils.castView(view, R.id.withdraw_mode_mall_view, "field 'withdrawModeMallView'", CashModeView.class);
    mallModeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_mode_t_view, "field 'withdrawModeTView' and method 'onViewClicked'");
    target.withdrawModeTView = Utils.castView(view, R.id.withdraw_mode_t_view, "field 'withdrawModeTView'", CashModeView.class);
    tModeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.withdrawNoticeView = Utils.findRequiredViewAsType(source, R.id.withdraw_notice_view, "field 'withdrawNoticeView'", NoticeView.class);
    target.withdrawCommonWebView = Utils.findRequiredViewAsType(source, R.id.withdraw_common_web_view, "field 'withdrawCommonWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity no longer refers to these views through them.
    target.withdrawAlipayMenuView = null;
    target.withdrawCashRecyclerView = null;
    target.withdrawBtnView = null;
    target.withdrawModeTaobaoView = null;
    target.withdrawModeMallView = null;
    target.withdrawModeTView = null;
    target.withdrawNoticeView = null;
    target.withdrawCommonWebView = null;

    // Removes each listener, which refers to the target, before dropping the stored view.
    alipayMenuClickView.setOnClickListener(null);
    alipayMenuClickView = null;
    withdrawBtnClickView.setOnClickListener(null);
    withdrawBtnClickView = null;
    taobaoModeClickView.setOnClickListener(null);
    taobaoModeClickView = null;
    mallModeClickView.setOnClickListener(null);
    mallModeClickView = null;
    tModeClickView.setOnClickListener(null);
    tModeClickView = null;
  }
}
