/*
 * Butter Knife binding for InviteDetailHeadView: it finds the banner and the two text views inside
 * the given root and stores them in the view's fields. Unbind sets each of those fields back to
 * null.
 */
package com.dormerio.user.invite.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormerio.R;
import com.dormerio.widget.FontTextView;

public class InviteDetailHeadView_ViewBinding implements Unbinder {
  private InviteDetailHeadView target;

  @UiThread
  public InviteDetailHeadView_ViewBinding(InviteDetailHeadView target) {
    // A custom view is its own root, so the lookup searches its own children.
    this(target, target);
  }

  @UiThread
  public InviteDetailHeadView_ViewBinding(InviteDetailHeadView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type, which names the
    // field in the message.
    target.inviteDetailHeadBannerLayout = Utils.findRequiredViewAsType(source, R.id.invite_detail_head_banner_layout, "field 'inviteDetailHeadBannerLayout'", RelativeLayout.class);
    target.inviteDetailHeadCountTxt = Utils.findRequiredViewAsType(source, R.id.invite_detail_head_count_txt, "field 'inviteDetailHeadCountTxt'", FontTextView.class);
    target.inviteDetailHeadPrizeTxt = Utils.findRequiredViewAsType(source, R.id.invite_detail_head_prize_txt, "field 'inviteDetailHeadPrizeTxt'", FontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteDetailHeadView target = this.target;
    // Unbind is good for one call only; after that the target is null and a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inviteDetailHeadBannerLayout = null;
    target.inviteDetailHeadCountTxt = null;
    target.inviteDetailHeadPrizeTxt = null;
  }
}
