/*
 * Butter Knife binding for PromotionFragment: the constructor finds the required x_list_view and
 * stores it in the fragment's xListView, and unbind clears that field.
 */
package com.dormerio.main.burst.promotion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.widget.XListView;
import com.dormerio.R;

public class PromotionFragment_ViewBinding implements Unbinder {
  private PromotionFragment target;

  @UiThread
  public PromotionFragment_ViewBinding(PromotionFragment target, View source) {
    this.target = target;

    target.xListView = Utils.findRequiredViewAsType(source, R.id.x_list_view, "field 'xListView'", XListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xListView = null;
  }
}
