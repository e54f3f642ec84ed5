/*
 * NetworkBadView_ViewBinding is the ButterKnife binder for NetworkBadView's single button field.
 * It looks the button up by id and checks its type, and unbind clears the field once.
 */
package com.base.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.R;

public class NetworkBadView_ViewBinding implements Unbinder {
  private NetworkBadView target;

  @UiThread
  public NetworkBadView_ViewBinding(NetworkBadView target) {
    this(target, target);
  }

  @UiThread
  public NetworkBadView_ViewBinding(NetworkBadView target, View source) {
    this.target = target;

    // A missing id or a view that is not a BtnView fails here with the field name in the error.
    target.networkBadBtnView = Utils.findRequiredViewAsType(source, R.id.network_bad_btn_view, "field 'networkBadBtnView'", BtnView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NetworkBadView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.networkBadBtnView = null;
  }
}
