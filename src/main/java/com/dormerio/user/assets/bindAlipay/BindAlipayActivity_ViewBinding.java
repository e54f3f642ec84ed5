/*
 * Connects BindAlipayActivity's fields to views in its layout and routes clicks on the submit
 * button to onViewClicked. unbind undoes all of that and may run only once; a second call throws.
 */
package com.dormerio.user.assets.bindAlipay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.widget.BtnView;
import com.dormerio.R;

public class BindAlipayActivity_ViewBinding implements Unbinder {
  private BindAlipayActivity target;

  private View btnView;

  @UiThread
  public BindAlipayActivity_ViewBinding(BindAlipayActivity target) {
    // An activity passes no root view, so its window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindAlipayActivity_ViewBinding(final BindAlipayActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is absent or of another type, naming the field in the message.
    target.bindAlipayEdit = Utils.findRequiredViewAsType(source, R.id.bind_alipay_edit, "field 'bindAlipayEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bind_alipay_btn_view, "field 'bindAlipayBtnView' and method 'onViewClicked'");
    target.bindAlipayBtnView = Utils.castView(view, R.id.bind_alipay_btn_view, "field 'bindAlipayBtnView'", BtnView.class);
    btnView = view;
    // The debouncing listener drops rapid repeat taps, so a fast double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindAlipayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bindAlipayEdit = null;
    target.bindAlipayBtnView = null;

    // The listener holds the activity, so it is removed along with the view reference.
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
