/*
 * Butter Knife binding for ChannelActivity. It finds the required tab layout and view pager and
 * assigns them to the activity's fields, then sets both to null on unbind.
 */
package com.dormerio.goods.channel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.widget.TabLayout;
import com.dormerio.R;

public class ChannelActivity_ViewBinding implements Unbinder {
  private ChannelActivity target;

  @UiThread
  public ChannelActivity_ViewBinding(ChannelActivity target) {
    // Uses the window's decor view as the root, so it must run after the content view is set.
    // Otherwise the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChannelActivity_ViewBinding(ChannelActivity target, View source) {
    this.target = target;

    target.channelSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.channel_sliding_tab_layout, "field 'channelSlidingTabLayout'", TabLayout.class);
    target.channelCouponsViewPager = Utils.findRequiredViewAsType(source, R.id.channel_coupons_view_pager, "field 'channelCouponsViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelActivity target = this.target;
    // The first unbind clears target, so any later call throws here instead of touching the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.channelSlidingTabLayout = null;
    target.channelCouponsViewPager = null;
  }
}
