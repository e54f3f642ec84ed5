/*
 * Connects BindPhoneActivity's annotated fields and click handlers to the views in its layout. The
 * constructor looks up each view by id, failing if a required one is absent, and assigns it to the
 * activity's field. It then attaches a debouncing click listener that forwards to the matching
 * activity method. The four clicked views are also kept here, so unbind can detach their listeners
 * and drop every reference; after that the binding cannot be reused.
 */
package com.dormerio.user.login.bindPhone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.widget.BtnView;
import com.base.widget.InputEditView;
import com.dormerio.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View viewCodeBtn;

  private View viewNavbarSkip;

  private View viewRegisterBtn;

  private View viewProtocolLayout;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Uses the window's decor view as the search root, so ids in both the content layout and the
    // navbar layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mobileInputEditView = Utils.findRequiredViewAsType(source, R.id.register_mobile_input_edit_view, "field 'mobileInputEditView'", InputEditView.class);
    // Looked up as a plain View first and then cast, because the same view serves both the field
    // and the click listener.
    view = Utils.findRequiredView(source, R.id.code_btn_view, "field 'codeBtnView' and method 'codeBtnClick'");
    target.codeBtnView = Utils.castView(view, R.id.code_btn_view, "field 'codeBtnView'", BtnView.class);
    viewCodeBtn = view;
    // The debouncing listener suppresses rapid repeat taps, so a double tap triggers codeBtnClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.codeBtnClick();
      }
    });
    target.codeInputEditView = Utils.findRequiredViewAsType(source, R.id.register_code_input_edit_view, "field 'codeInputEditView'", InputEditView.class);
    target.passwordInputEditView = Utils.findRequiredViewAsType(source, R.id.register_password_input_edit_view, "field 'passwordInputEditView'", InputEditView.class);
    target.againPasswordInputEditView = Utils.findRequiredViewAsType(source, R.id.register_again_password_input_edit_view, "field 'againPasswordInputEditView'", InputEditView.class);
    view = Utils.findRequiredView(source, R.id.register_btn_view, "field 'btnView' and method 'btnClick'");
    target.btnView = Utils.castView(view, R.id.register_btn_view, "field 'btnView'", BtnView.class);
    viewRegisterBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnClick();
      }
    });
    target.navbarBack = Utils.findRequiredViewAsType(source, R.id.navbar_back, "field 'navbarBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.navbar_skip_txt, "field 'navbarSkipTxt' and method 'onViewClicked'");
    target.navbarSkipTxt = Utils.castView(view, R.id.navbar_skip_txt, "field 'navbarSkipTxt'", TextView.class);
    viewNavbarSkip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // The protocol layout has no activity field and is kept only in viewProtocolLayout for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.register_protocol_layout, "method 'protocolClick'");
    viewProtocolLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.protocolClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A second unbind fails fast. Clearing target before anything else means the binding counts as
    // cleared even if a later step throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mobileInputEditView = null;
    target.codeBtnView = null;
    target.codeInputEditView = null;
    target.passwordInputEditView = null;
    target.againPasswordInputEditView = null;
    target.btnView = null;
    target.navbarBack = null;
    target.navbarSkipTxt = null;

    // Removing the listeners means the views no longer hold listeners that capture the activity.
    viewCodeBtn.setOnClickListener(null);
    viewCodeBtn = null;
    viewRegisterBtn.setOnClickListener(null);
    viewRegisterBtn = null;
    viewNavbarSkip.setOnClickListener(null);
    viewNavbarSkip = null;
    viewProtocolLayout.setOnClickListener(null);
    viewProtocolLayout = null;
  }
}
