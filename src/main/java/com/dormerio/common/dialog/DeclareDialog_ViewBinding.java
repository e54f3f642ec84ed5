/*
 * Wires DeclareDialog's views by id. The two protocol links are stored in fields and routed to
 * onViewClicked, the accept button is only stored, and the exit link is routed without a field.
 * Each clickable view is also kept here, so unbind can detach its listener as well as clearing the
 * fields.
 */
package com.dormerio.common.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.widget.BtnView;
import com.dormerio.R;

public class DeclareDialog_ViewBinding implements Unbinder {
  private DeclareDialog target;

  private View userTxtView;

  private View privacyTxtView;

  private View exitTxtView;

  @UiThread
  public DeclareDialog_ViewBinding(DeclareDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, and castView checks the type before the field is
    // set.
    view = Utils.findRequiredView(source, R.id.dialog_declare_user_txt, "field 'dialogDeclareUserTxt' and method 'onViewClicked'");
    target.dialogDeclareUserTxt = Utils.castView(view, R.id.dialog_declare_user_txt, "field 'dialogDeclareUserTxt'", TextView.class);
    userTxtView = view;
    // The debouncing listener ignores a second click that arrives before the first is handled, so
    // a rapid double tap opens the page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_declare_privacy_txt, "field 'dialogDeclarePrivacyTxt' and method 'onViewClicked'");
    target.dialogDeclarePrivacyTxt = Utils.castView(view, R.id.dialog_declare_privacy_txt, "field 'dialogDeclarePrivacyTxt'", TextView.class);
    privacyTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.dialogDeclareBtn = Utils.findRequiredViewAsType(source, R.id.dialog_declare_btn, "field 'dialogDeclareBtn'", BtnView.class);
    // The exit view has no field in the dialog, so only this class holds a reference to it.
    view = Utils.findRequiredView(source, R.id.dialog_declare_exit_txt, "method 'onViewClicked'");
    exitTxtView = view;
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
    DeclareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw at the check above.
    this.target = null;

    target.dialogDeclareUserTxt = null;
    target.dialogDeclarePrivacyTxt = null;
    target.dialogDeclareBtn = null;

    // Detaching removes the listeners, which reference target, from views that may outlive the
    // binding.
    userTxtView.setOnClickListener(null);
    userTxtView = null;
    privacyTxtView.setOnClickListener(null);
    privacyTxtView = null;
    exitTxtView.setOnClickListener(null);
    exitTxtView = null;
  }
}
