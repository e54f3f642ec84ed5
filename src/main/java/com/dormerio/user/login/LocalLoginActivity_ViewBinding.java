/*
 * Connects LocalLoginActivity to its layout. It looks up each required view under a root, stores
 * the typed views in the activity's fields and attaches debounced click listeners that call the
 * matching activity methods. Views that carry listeners are kept in private fields so unbind can
 * detach them later. unbind clears the activity's view fields and every listener, and a second
 * call throws.
 */
package com.dormerio.user.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.widget.BtnView;
import com.base.widget.InputEditView;
import com.dormerio.R;

public class LocalLoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private LocalLoginActivity target;

  /**
   * Each of these views carries a click listener, and holding them lets unbind remove those
   * listeners.
   */
  private View closeView;
  private View taobaoView;
  private View loginButtonView;
  private View protocolCheckView;
  private View forgetPwdView;
  private View registerView;

  @UiThread
  public LocalLoginActivity_ViewBinding(LocalLoginActivity target) {
    // Without an explicit root, lookups start from the window's decor view, so the layout must
    // already be in the window for the required lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocalLoginActivity_ViewBinding(final LocalLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the description string names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.navbar_close, "field 'closeImg' and method 'closeClick'");
    // castView then checks that the view is an ImageView before assigning it.
    target.closeImg = Utils.castView(view, R.id.navbar_close, "field 'closeImg'", ImageView.class);
    closeView = view;
    // DebouncingOnClickListener filters rapid repeat taps before doClick forwards to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_taobao_img, "field 'taobaoImg' and method 'taobaoImg'");
    target.taobaoImg = Utils.castView(view, R.id.login_taobao_img, "field 'taobaoImg'", ImageView.class);
    taobaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.taobaoImg();
      }
    });
    // These input views have no click handler, so they are only looked up and typed, not kept for
    // unbind.
    target.loginInputEditView = Utils.findRequiredViewAsType(source, R.id.login_mobile_input_edit_view, "field 'loginInputEditView'", InputEditView.class);
    target.passwordInputEditView = Utils.findRequiredViewAsType(source, R.id.login_password_input_edit_view, "field 'passwordInputEditView'", InputEditView.class);
    view = Utils.findRequiredView(source, R.id.login_btn_view, "field 'loginBtnView' and method 'loginBtnClick'");
    target.loginBtnView = Utils.castView(view, R.id.login_btn_view, "field 'loginBtnView'", BtnView.class);
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loginBtnClick();
      }
    });
    target.loginWarningTxt = Utils.findRequiredViewAsType(source, R.id.login_warning_txt, "field 'loginWarningTxt'", TextView.class);
    target.loginWarningLayout = Utils.findRequiredViewAsType(source, R.id.login_warning_layout, "field 'loginWarningLayout'", LinearLayout.class);
    target.loginProtocolTxt = Utils.findRequiredViewAsType(source, R.id.login_protocol_txt, "field 'loginProtocolTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_protocol_img, "field 'loginProtocolImg' and method 'checkClick'");
    target.loginProtocolImg = Utils.castView(view, R.id.login_protocol_img, "field 'loginProtocolImg'", ImageView.class);
    protocolCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkClick();
      }
    });
    // The forgot-password and register views bind only a method, so the activity gets no field for
    // them.
    view = Utils.findRequiredView(source, R.id.login_forget_pwd_txt, "method 'forgetPwdClick'");
    forgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.forgetPwdClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_register_layout, "method 'registerClick'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.registerClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalLoginActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any later use of these fields in the activity sees null.
    target.closeImg = null;
    target.taobaoImg = null;
    target.loginInputEditView = null;
    target.passwordInputEditView = null;
    target.loginBtnView = null;
    target.loginWarningTxt = null;
    target.loginWarningLayout = null;
    target.loginProtocolTxt = null;
    target.loginProtocolImg = null;

    // Each listener is removed and its reference dropped, so the views no longer call back into
    // the released activity.
    closeView.setOnClickListener(null);
    closeView = null;
    taobaoView.setOnClickListener(null);
    taobaoView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    protocolCheckView.setOnClickListener(null);
    protocolCheckView = null;
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
