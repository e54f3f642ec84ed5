/*
 * Wires ForgetPwdActivity to its layout. The constructor looks up each view by id and stores it in
 * the matching activity field. It gives the code button, submit button and protocol image click
 * listeners that call codeBtnClick, btnClick and checkClick, and keeps those three views here so
 * unbind can later detach the listeners. unbind then clears the fields and listeners again.
 */
package com.dormerio.user.login.forgetPwd;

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

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then acts as the guard against a second unbind.
   */
  private ForgetPwdActivity target;

  private View codeBtnClickView;

  private View btnClickView;

  private View checkClickView;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // The whole window decor view is the search root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // message names the field.
    target.mobileInputEditView = Utils.findRequiredViewAsType(source, R.id.register_mobile_input_edit_view, "field 'mobileInputEditView'", InputEditView.class);
    // A view that has both a field and a click method is found once and then cast, so the field
    // and the listener always refer to the same view.
    view = Utils.findRequiredView(source, R.id.code_btn_view, "field 'codeBtnView' and method 'codeBtnClick'");
    target.codeBtnView = Utils.castView(view, R.id.code_btn_view, "field 'codeBtnView'", BtnView.class);
    codeBtnClickView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, so a quick double tap does not
    // send two requests.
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
    btnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnClick();
      }
    });
    target.registerProtocolTxt = Utils.findRequiredViewAsType(source, R.id.register_protocol_txt, "field 'registerProtocolTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.register_protocol_img, "field 'registerProtocolImg' and method 'checkClick'");
    target.registerProtocolImg = Utils.castView(view, R.id.register_protocol_img, "field 'registerProtocolImg'", ImageView.class);
    checkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // A second unbind call fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mobileInputEditView = null;
    target.codeBtnView = null;
    target.codeInputEditView = null;
    target.passwordInputEditView = null;
    target.againPasswordInputEditView = null;
    target.btnView = null;
    target.registerProtocolTxt = null;
    target.registerProtocolImg = null;

    // Removing the listeners drops the references the anonymous listeners hold to the activity.
    codeBtnClickView.setOnClickListener(null);
    codeBtnClickView = null;
    btnClickView.setOnClickListener(null);
    btnClickView = null;
    checkClickView.setOnClickListener(null);
    checkClickView = null;
  }
}
