/*
 * Binds GoodsTipView's single Tip2View field by id and nulls it on unbind. A second unbind throws
 * IllegalStateException, because target is cleared the first time.
 */
package com.dormerio.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormerio.R;

public class GoodsTipView_ViewBinding implements Unbinder {
  private GoodsTipView target;

  @UiThread
  public GoodsTipView_ViewBinding(GoodsTipView target) {
    // The GoodsTipView itself is searched for the child.
    this(target, target);
  }

  @UiThread
  public GoodsTipView_ViewBinding(GoodsTipView target, View source) {
    this.target = target;

    target.goodsTip2View = Utils.findRequiredViewAsType(source, R.id.goods_tip_2_view, "field 'goodsTip2View'", Tip2View.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsTipView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsTip2View = null;
  }
}
