/*
 * Butter Knife binding for InviteDetailActivity: it looks up the tab strip and the pager by id in
 * the given root view and stores them in the activity's fields. It clears those fields again on
 * unbind.
 */
package com.dormerio.user.invite.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.widget.TabLayout;
import com.dormerio.R;

public class InviteDetailActivity_ViewBinding implements Unbinder {
  private InviteDetailActivity target;

  @UiThread
  public InviteDetailActivity_ViewBinding(InviteDetailActivity target) {
    // With no root given, the lookup starts from the window's decor view, which covers the whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteDetailActivity_ViewBinding(InviteDetailActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is of another type, so a layout change fails at bind
    // time, not later.
    target.inviteDetailSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.invite_detail_sliding_tab_layout, "field 'inviteDetailSlidingTabLayout'", TabLayout.class);
    target.inviteDetailViewPager = Utils.findRequiredViewAsType(source, R.id.invite_detail_view_pager, "field 'inviteDetailViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteDetailActivity target = this.target;
    // Unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inviteDetailSlidingTabLayout = null;
    target.inviteDetailViewPager = null;
  }
}
