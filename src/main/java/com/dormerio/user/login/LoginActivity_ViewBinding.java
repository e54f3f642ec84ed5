/*
 * Connects LoginActivity to its layout. The close button and the two account links get debounced
 * click listeners, and the icon and two text views are looked up and cast into the activity's
 * fields. Both account links call the same onViewClicked with the tapped view, which branches on
 * its id. unbind releases everything once and throws if called again.
 */
package com.dormerio.user.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormerio.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View closeView;
  /**
   * Kept only so unbind can remove its listener; the activity has no field for it.
   */
  private View currentAccountView;
  private View otherAccountView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.navbar_close, "field 'closeImg' and method 'closeClick'");
    target.closeImg = Utils.castView(view, R.id.navbar_close, "field 'closeImg'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeClick();
      }
    });
    // Display-only views: looked up and cast, with no listener.
    target.loginImg = Utils.findRequiredViewAsType(source, R.id.login_img, "field 'loginImg'", ImageView.class);
    target.loginUsernameTxt = Utils.findRequiredViewAsType(source, R.id.login_username_txt, "field 'loginUsernameTxt'", TextView.class);
    target.loginAccountTypeTxt = Utils.findRequiredViewAsType(source, R.id.login_account_type_txt, "field 'loginAccountTypeTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_current_account_txt, "method 'onViewClicked'");
    currentAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the tapped view itself so onViewClicked can switch on its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_other_account_txt, "method 'onViewClicked'");
    otherAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeImg = null;
    target.loginImg = null;
    target.loginUsernameTxt = null;
    target.loginAccountTypeTxt = null;

    // Listeners are detached so these views stop calling into the activity.
    closeView.setOnClickListener(null);
    closeView = null;
    currentAccountView.setOnClickListener(null);
    currentAccountView = null;
    otherAccountView.setOnClickListener(null);
    otherAccountView = null;
  }
}
