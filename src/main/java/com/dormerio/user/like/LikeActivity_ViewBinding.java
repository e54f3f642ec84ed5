/*
 * Binds and clears the like screen's tab layout and view pager fields. The one-argument
 * constructor uses the activity window's decor view as the root. The two-argument constructor
 * looks up each id and fails if a view is missing or has another type. unbind nulls the stored
 * target before the two fields, so any second call throws IllegalStateException.
 */
package com.dormerio.user.like;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.widget.TabLayout;
import com.dormerio.R;

public class LikeActivity_ViewBinding implements Unbinder {
  private LikeActivity target;

  @UiThread
  public LikeActivity_ViewBinding(LikeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LikeActivity_ViewBinding(LikeActivity target, View source) {
    this.target = target;

    target.likeSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.like_sliding_tab_layout, "field 'likeSlidingTabLayout'", TabLayout.class);
    target.likeViewPager = Utils.findRequiredViewAsType(source, R.id.like_view_pager, "field 'likeViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LikeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.likeSlidingTabLayout = null;
    target.likeViewPager = null;
  }
}
