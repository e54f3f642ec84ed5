/*
 * Binds the dialog's views and click handlers from an inflated view tree, and clears them again on
 * unbind. The constructor looks up each required view by id, casts it into the matching field of
 * the target dialog, and attaches a debounced click listener. That listener forwards the click to
 * onViewClicked(View), or to the no-argument onViewClicked for the close icon. Each clickable view
 * is also kept in a field of its own so unbind can remove its listener.
 */
package com.dormerio.user.exchange;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.widget.BtnView;
import com.dormerio.R;
import com.dormerio.widget.PayModeView;

public class ExchangePayDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound; it becomes null once unbind has run, which is how a second unbind is
   * detected.
   */
  private ExchangePayDialog target;

  /**
   * These view fields exist only so unbind can detach their click listeners.
   */
  private View viewTaobaoPayMode;

  private View viewMallPayMode;

  private View viewTPayMode;

  private View viewExchangeBtn;

  private View viewCloseImg;

  @UiThread
  public ExchangePayDialog_ViewBinding(final ExchangePayDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.dialog_exchange_pay_taobao_pay_mode_view, "field 'dialogExchangePayTaobaoPayModeView' and method 'onViewClicked'");
    target.dialogExchangePayTaobaoPayModeView = Utils.castView(view, R.id.dialog_exchange_pay_taobao_pay_mode_view, "field 'dialogExchangePayTaobaoPayModeView'", PayModeView.class);
    viewTaobaoPayMode = view;
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession before calling
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_exchange_pay_mall_pay_mode_view, "field 'dialogExchangePayMallPayModeView' and method 'onViewClicked'");
    target.dialogExchangePayMallPayModeView = Utils.castView(view, R.id.dialog_exchange_pay_mall_pay_mode_view, "field 'dialogExchangePayMallPayModeView'", PayModeView.class);
    viewMallPayMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_exchange_pay_t_pay_mode_view, "field 'dialogExchangePayTPayModeView' and method 'onViewClicked'");
    target.dialogExchangePayTPayModeView = Utils.castView(view, R.id.dialog_exchange_pay_t_pay_mode_view, "field 'dialogExchangePayTPayModeView'", PayModeView.class);
    viewTPayMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.exchange_btn_view, "field 'exchangeBtnView' and method 'onViewClicked'");
    target.exchangeBtnView = Utils.castView(view, R.id.exchange_btn_view, "field 'exchangeBtnView'", BtnView.class);
    viewExchangeBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The coin text has no click handler, so a typed lookup into the field is enough.
    target.dialogExchangeCoinTxt = Utils.findRequiredViewAsType(source, R.id.dialog_exchange_coin_txt, "field 'dialogExchangeCoinTxt'", TextView.class);
    // The close icon is bound to a method only and has no field in the dialog.
    view = Utils.findRequiredView(source, R.id.dialog_exchange_close_img, "method 'onViewClicked'");
    viewCloseImg = view;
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
    ExchangePayDialog target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the dialog's view fields and the listeners removes the references from the views
    // back to the dialog.
    target.dialogExchangePayTaobaoPayModeView = null;
    target.dialogExchangePayMallPayModeView = null;
    target.dialogExchangePayTPayModeView = null;
    target.exchangeBtnView = null;
    target.dialogExchangeCoinTxt = null;

    viewTaobaoPayMode.setOnClickListener(null);
    viewTaobaoPayMode = null;
    viewMallPayMode.setOnClickListener(null);
    viewMallPayMode = null;
    viewTPayMode.setOnClickListener(null);
    viewTPayMode = null;
    viewExchangeBtn.setOnClickListener(null);
    viewExchangeBtn = null;
    viewCloseImg.setOnClickListener(null);
    viewCloseImg = null;
  }
}
