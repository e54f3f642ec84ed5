/*
 * Wires MineFragment's annotated fields and click handlers to views in the inflated layout. The
 * constructor looks up each required view by id, which fails if the view is missing or has the
 * wrong type, and assigns it to the fragment field. It also installs debounced click listeners
 * that forward to the matching handler methods. The clicked views are kept here so unbind can
 * detach their listeners. unbind may run only once: it nulls the fragment's bound fields and the
 * listeners, and a second call throws IllegalStateException.
 */
package com.dormerio.main.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormerio.R;
import com.dormerio.widget.MsgView;
import com.dormerio.widget.VipView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value is how a repeated unbind is detected.
   */
  private MineFragment target;

  /**
   * The settings layout has only a click handler and no fragment field, so this reference is the
   * only one unbind can use to detach it.
   */
  private View settingLayoutView;

  private View nicknameView;

  private View msgView;

  private View vipView;

  private View fillInviteCodeView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // The nav bar layout is bound as a plain View with no listener; the fragment only pads it for
    // the status bar.
    target.mineNavbarLayout = Utils.findRequiredView(source, R.id.mine_navbar_layout, "field 'mineNavbarLayout'");
    // The description string names both the field and the method; it ends up in the exception
    // message if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.mine_nicknane, "field 'mineNicknane' and method 'nickNameClick'");
    target.mineNicknane = Utils.castView(view, R.id.mine_nicknane, "field 'mineNicknane'", TextView.class);
    nicknameView = view;
    // DebouncingOnClickListener collapses quick repeated taps into one, so a double tap does not
    // open the target screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nickNameClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_vip_view, "field 'mineVipView' and method 'onVipClicked'");
    target.mineVipView = Utils.castView(view, R.id.mine_vip_view, "field 'mineVipView'", VipView.class);
    vipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVipClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_msg_view, "field 'mineMsgView' and method 'onViewClicked'");
    target.mineMsgView = Utils.castView(view, R.id.mine_msg_view, "field 'mineMsgView'", MsgView.class);
    msgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // No listener is needed here, so the lookup and the cast happen in a single call.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mine_recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mine_fill_invite_code_txt, "field 'mineFillInviteCodeTxt' and method 'onFillInviteCodeClicked'");
    target.mineFillInviteCodeTxt = Utils.castView(view, R.id.mine_fill_invite_code_txt, "field 'mineFillInviteCodeTxt'", TextView.class);
    fillInviteCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFillInviteCodeClicked();
      }
    });
    // Only a click handler is bound; no field on the fragment receives this view.
    view = Utils.findRequiredView(source, R.id.mine_setting_layout, "method 'settingClick'");
    settingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.settingClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // Guards against a second unbind, which would otherwise hit the already-nulled view
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call fails the guard above.
    this.target = null;

    target.mineNavbarLayout = null;
    target.mineNicknane = null;
    target.mineVipView = null;
    target.mineMsgView = null;
    target.recyclerView = null;
    target.mineFillInviteCodeTxt = null;

    // Detaching each listener drops its reference to the fragment, so the views no longer keep the
    // fragment reachable.
    nicknameView.setOnClickListener(null);
    nicknameView = null;
    vipView.setOnClickListener(null);
    vipView = null;
    msgView.setOnClickListener(null);
    msgView = null;
    fillInviteCodeView.setOnClickListener(null);
    fillInviteCodeView = null;
    settingLayoutView.setOnClickListener(null);
    settingLayoutView = null;
  }
}
