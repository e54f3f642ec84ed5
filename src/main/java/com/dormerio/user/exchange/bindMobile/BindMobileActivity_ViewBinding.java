/*
 * Connects BindMobileActivity to its views. The constructor looks up the edit text and the button
 * in the given root view, stores them in the activity's fields, and routes button clicks through a
 * debouncing listener to onViewClicked. unbind undoes this, clearing the fields and the click
 * listener; calling it a second time throws.
 */
package com.dormerio.user.exchange.bindMobile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.widget.BtnView;
import com.dormerio.R;

public class BindMobileActivity_ViewBinding implements Unbinder {
  private BindMobileActivity target;

  private View clickView;

  @UiThread
  public BindMobileActivity_ViewBinding(BindMobileActivity target) {
    // The search covers the whole window, so the activity's layout must already be set, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindMobileActivity_ViewBinding(final BindMobileActivity target, View source) {
    this.target = target;

    View view;
    target.bindAlipayEdit = Utils.findRequiredViewAsType(source, R.id.bind_alipay_edit, "field 'bindAlipayEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bind_alipay_btn_view, "field 'bindAlipayBtnView' and method 'onViewClicked'");
    target.bindAlipayBtnView = Utils.castView(view, R.id.bind_alipay_btn_view, "field 'bindAlipayBtnView'", BtnView.class);
    // Kept so that unbind can detach the listener from the same view.
    clickView = view;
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
    BindMobileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bindAlipayEdit = null;
    target.bindAlipayBtnView = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
