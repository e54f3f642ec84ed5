/*
 * Connects RegisterActivity to its layout. The constructor looks up each view by id, stores it in
 * the activity's field, and attaches click listeners that call codeBtnClick, btnClick and
 * checkClick. The clickable views are also kept here so that unbind can detach their listeners and
 * clear every field, after which the binding cannot be used again.
 */
package com.dormerio.user.login.register;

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

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the binding as already released.
   */
  private RegisterActivity target;

  /**
   * These three are kept only so unbind can remove the listener attached to each clickable view.
   */
  private View codeBtnClickView;
  private View registerBtnView;
  private View protocolImgView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type. A layout that drops one of these ids therefore fails at binding time
    // rather than later.
    target.mobileInputEditView = Utils.findRequiredViewAsType(source, R.id.register_mobile_input_edit_view, "field 'mobileInputEditView'", InputEditView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.code_btn_view, "field 'codeBtnView' and method 'codeBtnClick'");
    target.codeBtnView = Utils.castView(view, R.id.code_btn_view, "field 'codeBtnView'", BtnView.class);
    codeBtnClickView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap calls
    // codeBtnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.codeBtnClick();
      }
    });
    target.codeInputEditView = Utils.findRequiredViewAsType(source, R.id.register_code_input_edit_view, "field 'codeInputEditView'", InputEditView.class);
    target.passwordInputEditView = Utils.findRequiredViewAsType(source, R.id.register_password_input_edit_view, "field 'passwordInputEditView'", InputEditView.class);
    target.againPasswordInputEditView = Utils.findRequiredViewAsType(source, R.id.register_again_password_input_edit_view, "field 'againPasswordInputEditView'", InputEditView.class);
    view = Utils.findRequiredView(source, R.id.register_btn_view, "field 'btnView' and method 'btnClick'");
    target.btnView = Utils.castView(view, R.id.register_btn_view, "field 'btnView'", BtnView.class);
    registerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnClick();
      }
    });
    target.registerProtocolTxt = Utils.findRequiredViewAsType(source, R.id.register_protocol_txt, "field 'registerProtocolTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.register_protocol_img, "field 'registerProtocolImg' and method 'checkClick'");
    target.registerProtocolImg = Utils.castView(view, R.id.register_protocol_img, "field 'registerProtocolImg'", ImageView.class);
    protocolImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.checkClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call throws, because the first call set target to null.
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

    // Removing the listeners drops the activity reference held by the click callbacks.
    codeBtnClickView.setOnClickListener(null);
    codeBtnClickView = null;
    registerBtnView.setOnClickListener(null);
    registerBtnView = null;
    protocolImgView.setOnClickListener(null);
    protocolImgView = null;
  }
}
