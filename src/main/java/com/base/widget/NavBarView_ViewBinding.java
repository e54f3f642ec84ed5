/*
 * NavBarView_ViewBinding binds NavBarView's title and back image by id. It also attaches a click
 * listener that forwards back-button taps to onViewClicked, and unbind detaches both.
 */
package com.base.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.R;

public class NavBarView_ViewBinding implements Unbinder {
  private NavBarView target;

  /**
   * The back view is kept here so that unbind can remove the click listener it installs.
   */
  private View navbarBackView;

  @UiThread
  public NavBarView_ViewBinding(NavBarView target) {
    this(target, target);
  }

  @UiThread
  public NavBarView_ViewBinding(final NavBarView target, View source) {
    this.target = target;

    target.navBarTitleTxt = Utils.findRequiredViewAsType(source, R.id.navbar_title_txt, "field 'navBarTitleTxt'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler. The description names both so that a
    // missing id reports each use.
    view = Utils.findRequiredView(source, R.id.navbar_back_img, "field 'navbarBackImg' and method 'onViewClicked'");
    target.navbarBackImg = Utils.castView(view, R.id.navbar_back_img, "field 'navbarBackImg'", ImageView.class);
    navbarBackView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks, so a double tap triggers
    // at most one onBackPressed.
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
    NavBarView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBarTitleTxt = null;
    target.navbarBackImg = null;

    // Removing the listener stops later taps from calling into a NavBarView whose fields are
    // already null.
    navbarBackView.setOnClickListener(null);
    navbarBackView = null;
  }
}
