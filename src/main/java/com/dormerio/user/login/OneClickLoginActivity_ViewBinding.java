/*
 * Binds OneClickLoginActivity's click handler. The constructor finds the required
 * one_click_login_layout view in the source, which defaults to the window's decor view, and routes
 * its clicks through a DebouncingOnClickListener to oneClickLoginClick. unbind clears the listener
 * and both references.
 */
package com.dormerio.user.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormerio.R;

public class OneClickLoginActivity_ViewBinding implements Unbinder {
  private OneClickLoginActivity target;

  private View oneClickLoginLayoutView;

  @UiThread
  public OneClickLoginActivity_ViewBinding(OneClickLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OneClickLoginActivity_ViewBinding(final OneClickLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the string names the bound method in that
    // error message.
    view = Utils.findRequiredView(source, R.id.one_click_login_layout, "method 'oneClickLoginClick'");
    oneClickLoginLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.oneClickLoginClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OneClickLoginActivity target = this.target;
    // unbind sets target to null the first time, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    oneClickLoginLayoutView.setOnClickListener(null);
    oneClickLoginLayoutView = null;
  }
}
