/*
 * Finds the fragment's XListView in the inflated root view and assigns it to the fragment. unbind
 * clears that field once and throws if the bindings were already cleared.
 */
package com.dormerio.user.exchange.record.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.widget.XListView;
import com.dormerio.R;

public class ExchangeRecordChildFragment_ViewBinding implements Unbinder {
  private ExchangeRecordChildFragment target;

  @UiThread
  public ExchangeRecordChildFragment_ViewBinding(ExchangeRecordChildFragment target, View source) {
    this.target = target;

    target.xListView = Utils.findRequiredViewAsType(source, R.id.x_list_view, "field 'xListView'", XListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeRecordChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes a repeated unbind hit the check above.
    this.target = null;

    target.xListView = null;
  }
}
