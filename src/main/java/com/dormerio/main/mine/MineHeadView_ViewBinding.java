/*
 * Connects MineHeadView's fields and two click handlers to views found inside the header. The
 * single-argument constructor passes the view as both target and source, since the header is its
 * own root. Each required view is looked up by id and cast. The assets layout and the invite code
 * layout get debounced listeners that call assetsClick and copyInviteCodeClick. unbind clears
 * everything once and throws if called again.
 */
package com.dormerio.main.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormerio.R;
import com.dormerio.widget.NoticeView;

public class MineHeadView_ViewBinding implements Unbinder {
  private MineHeadView target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View assetsLayoutView;

  private View inviteCodeLayoutView;

  @UiThread
  public MineHeadView_ViewBinding(MineHeadView target) {
    // The header inflates its own children, so lookups start from the header itself.
    this(target, target);
  }

  @UiThread
  public MineHeadView_ViewBinding(final MineHeadView target, View source) {
    this.target = target;

    View view;
    // The assets layout is both a bound field and a click target, so the view is kept and a
    // listener is set on it.
    view = Utils.findRequiredView(source, R.id.mine_assets_layout, "field 'mineAssetsLayout' and method 'assetsClick'");
    target.mineAssetsLayout = Utils.castView(view, R.id.mine_assets_layout, "field 'mineAssetsLayout'", RelativeLayout.class);
    assetsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.assetsClick();
      }
    });
    // The remaining fields are display-only and get no listeners.
    target.mineLayout = Utils.findRequiredViewAsType(source, R.id.mine_layout, "field 'mineLayout'", LinearLayout.class);
    target.mineLoginTxt = Utils.findRequiredViewAsType(source, R.id.mine_login_txt, "field 'mineLoginTxt'", TextView.class);
    target.mineCashTxt = Utils.findRequiredViewAsType(source, R.id.mine_cash_txt, "field 'mineCashTxt'", TextView.class);
    target.mineTotalCashTxt = Utils.findRequiredViewAsType(source, R.id.mine_total_cash_txt, "field 'mineTotalCashTxt'", TextView.class);
    target.mineHeadNoticeView = Utils.findRequiredViewAsType(source, R.id.mine_head_notice_view, "field 'mineHeadNoticeView'", NoticeView.class);
    target.mineInviteCodeTxt = Utils.findRequiredViewAsType(source, R.id.mine_invite_code_txt, "field 'mineInviteCodeTxt'", TextView.class);
    // The invite code layout is only a click target; the code text inside it is bound separately
    // as mineInviteCodeTxt.
    view = Utils.findRequiredView(source, R.id.mine_invite_code_layout, "method 'copyInviteCodeClick'");
    inviteCodeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.copyInviteCodeClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineHeadView target = this.target;
    // A second unbind fails here instead of calling methods on null view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineAssetsLayout = null;
    target.mineLayout = null;
    target.mineLoginTxt = null;
    target.mineCashTxt = null;
    target.mineTotalCashTxt = null;
    target.mineHeadNoticeView = null;
    target.mineInviteCodeTxt = null;

    // Removing the listeners drops their references to the header, so the views no longer keep it
    // reachable.
    assetsLayoutView.setOnClickListener(null);
    assetsLayoutView = null;
    inviteCodeLayoutView.setOnClickListener(null);
    inviteCodeLayoutView = null;
  }
}
