/*
 * Connects the three annotated view fields of SignInActionDialog to views found by id in a source
 * view, and clears them again on unbind.
 */
package com.dormerio.signIn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dormerio.R;

public class SignInActionDialog_ViewBinding implements Unbinder {
  private SignInActionDialog target;

  @UiThread
  public SignInActionDialog_ViewBinding(SignInActionDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view with this id exists or if it has another type; the
    // quoted field name is used in that error message.
    target.dialogSignInActionTxt = Utils.findRequiredViewAsType(source, R.id.dialog_sign_in_action_txt, "field 'dialogSignInActionTxt'", TextView.class);
    target.dialogSignInActionImg = Utils.findRequiredViewAsType(source, R.id.dialog_sign_in_action_img, "field 'dialogSignInActionImg'", SimpleDraweeView.class);
    target.dialogSignInActionBtn = Utils.findRequiredViewAsType(source, R.id.dialog_sign_in_action_btn, "field 'dialogSignInActionBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInActionDialog target = this.target;
    // Unbinding works only once: target is nulled on the next line, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogSignInActionTxt = null;
    target.dialogSignInActionImg = null;
    target.dialogSignInActionBtn = null;
  }
}
