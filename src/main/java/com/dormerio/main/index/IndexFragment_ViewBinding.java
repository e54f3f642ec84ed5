/*
 * Butter Knife binding that finds the fragment's required views in the source and assigns them to
 * its fields. It also attaches debouncing click listeners that call msgClick, signinClick and
 * searchClick. The clicked views are kept in fields so unbind can detach their listeners as well
 * as null the fragment's fields.
 */
package com.dormerio.main.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.widget.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dormerio.R;
import com.dormerio.widget.MsgView;

public class IndexFragment_ViewBinding implements Unbinder {
  private IndexFragment target;

  /**
   * These three view fields are held only so unbind can remove the click listeners.
   */
  private View msgView;

  private View signinView;

  private View searchView;

  @UiThread
  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.index_sliding_tab_layout, "field 'slidingTabLayout'", TabLayout.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.index_head_view, "field 'headView'", IndexHeadView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.index_view_pager, "field 'viewPager'", ViewPager.class);
    target.indexSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.index_smart_refresh_layout, "field 'indexSmartRefreshLayout'", SmartRefreshLayout.class);
    View view;
    // The message view is both a bound field and a click target, so one lookup serves both: it is
    // found as a plain View, then cast to MsgView.
    view = Utils.findRequiredView(source, R.id.navbar_index_msg_view, "field 'navbarIndexMsgView' and method 'msgClick'");
    target.navbarIndexMsgView = Utils.castView(view, R.id.navbar_index_msg_view, "field 'navbarIndexMsgView'", MsgView.class);
    msgView = view;
    // The debouncing listener suppresses rapid repeat clicks before calling the fragment's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.msgClick();
      }
    });
    // The sign-in and search layouts have no field on the fragment, only a click binding.
    view = Utils.findRequiredView(source, R.id.navbar_index_signin_layout, "method 'signinClick'");
    signinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signinClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.navbar_index_search_layout, "method 'searchClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexFragment target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.headView = null;
    target.viewPager = null;
    target.indexSmartRefreshLayout = null;
    target.navbarIndexMsgView = null;

    // Detaching the listeners stops clicks from reaching the fragment after unbind.
    msgView.setOnClickListener(null);
    msgView = null;
    signinView.setOnClickListener(null);
    signinView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
