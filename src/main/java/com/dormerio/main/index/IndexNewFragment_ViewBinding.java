/*
 * Fills IndexNewFragment's annotated view fields from the fragment's root view and clears them on
 * unbind. Each lookup requires the id to exist and, except for the plain status bar View, to match
 * the field's type; otherwise the constructor throws and names the field. unbind may run only
 * once; a second call throws IllegalStateException.
 */
package com.dormerio.main.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.widget.TabLayout;
import com.dormerio.R;

public class IndexNewFragment_ViewBinding implements Unbinder {
  private IndexNewFragment bindingTarget;

  /**
   * This class has only the two-argument constructor because a fragment is not itself a View, so
   * the caller must pass its root view as the source.
   */
  @UiThread
  public IndexNewFragment_ViewBinding(IndexNewFragment target, View source)
  {
    this.bindingTarget = target;
    target.indexNavBarView = Utils.findRequiredViewAsType(source, R.id.index_nav_bar_view, "field 'indexNavBarView'", IndexNewNavBarView.class);
    target.indexSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.index_sliding_tab_layout, "field 'indexSlidingTabLayout'", TabLayout.class);
    target.indexViewPager = Utils.findRequiredViewAsType(source, R.id.index_view_pager, "field 'indexViewPager'", ViewPager.class);
    target.indexStatusBarView = Utils.findRequiredView(source, R.id.index_status_bar_view, "field 'indexStatusBarView'");
    target.indexAppBarLayout = Utils.findRequiredViewAsType(source, R.id.index_app_bar_layout, "field 'indexAppBarLayout'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    IndexNewFragment target = bindingTarget;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind fail at the check above instead of nulling
    // the fields again.
    bindingTarget = null;
    target.indexNavBarView = null;
    target.indexSlidingTabLayout = null;
    target.indexViewPager = null;
    target.indexStatusBarView = null;
    target.indexAppBarLayout = null;
  }
}
