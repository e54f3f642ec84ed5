/*
 * Connects the assets screen's layout to AssetsActivity. The constructor finds each view by id and
 * stores it in the activity's field. It also wires click listeners on the income, withdraw and
 * exchange menus to the matching activity methods. The three clickable views are kept here so
 * unbind can detach their listeners after nulling the activity's fields, and unbind may run only
 * once.
 */
package com.dormerio.user.assets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.widget.MenuView;
import com.dormerio.R;
import com.dormerio.widget.NoticeView;

public class AssetsActivity_ViewBinding implements Unbinder {
  private AssetsActivity target;

  /**
   * Kept only so unbind can remove the listeners these views hold.
   */
  private View inexClickView;
  private View withdrawClickView;
  private View exchangeClickView;

  @UiThread
  public AssetsActivity_ViewBinding(AssetsActivity target) {
    // Binding an activity uses its window's decor view as the root, so the content view must
    // already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssetsActivity_ViewBinding(final AssetsActivity target, View source) {
    this.target = target;

    View view;
    // The clickable views are looked up once as plain views, so the same instance receives the
    // cast field, the listener and the saved reference.
    view = Utils.findRequiredView(source, R.id.assets_inex_menu_view, "field 'assetsInexMenuView' and method 'inexClick'");
    target.assetsInexMenuView = Utils.castView(view, R.id.assets_inex_menu_view, "field 'assetsInexMenuView'", MenuView.class);
    inexClickView = view;
    // Butter Knife's debouncing listener ignores further clicks until the first one has been
    // handled, so a double tap does not launch two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.inexClick();
      }
    });
    target.assetsCashTotalTxt = Utils.findRequiredViewAsType(source, R.id.assets_cash_total_txt, "field 'assetsCashTotalTxt'", TextView.class);
    target.assetsCoinJfbMenuView = Utils.findRequiredViewAsType(source, R.id.assets_coin_jfb_menu_view, "field 'assetsCoinJfbMenuView'", MenuView.class);
    target.assetsCoinMallMenuView = Utils.findRequiredViewAsType(source, R.id.assets_coin_mall_menu_view, "field 'assetsCoinMallMenuView'", MenuView.class);
    target.assetsCoinTMenuView = Utils.findRequiredViewAsType(source, R.id.assets_coin_t_menu_view, "field 'assetsCoinTMenuView'", MenuView.class);
    view = Utils.findRequiredView(source, R.id.assets_withdraw_menu_view, "field 'assetsWithdrawMenuView' and method 'onWithdrawClicked'");
    target.assetsWithdrawMenuView = Utils.castView(view, R.id.assets_withdraw_menu_view, "field 'assetsWithdrawMenuView'", MenuView.class);
    withdrawClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWithdrawClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.assets_exchange_menu_view, "field 'assetsExchangeMenuView' and method 'onExchangeClicked'");
    target.assetsExchangeMenuView = Utils.castView(view, R.id.assets_exchange_menu_view, "field 'assetsExchangeMenuView'", MenuView.class);
    exchangeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onExchangeClicked();
      }
    });
    target.assetsNoticeView = Utils.findRequiredViewAsType(source, R.id.assets_notice_view, "field 'assetsNoticeView'", NoticeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssetsActivity target = this.target;
    // Calling unbind twice throws, since the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.assetsInexMenuView = null;
    target.assetsCashTotalTxt = null;
    target.assetsCoinJfbMenuView = null;
    target.assetsCoinMallMenuView = null;
    target.assetsCoinTMenuView = null;
    target.assetsWithdrawMenuView = null;
    target.assetsExchangeMenuView = null;
    target.assetsNoticeView = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer reference it.
    inexClickView.setOnClickListener(null);
    inexClickView = null;
    withdrawClickView.setOnClickListener(null);
    withdrawClickView = null;
    exchangeClickView.setOnClickListener(null);
    exchangeClickView = null;
  }
}
