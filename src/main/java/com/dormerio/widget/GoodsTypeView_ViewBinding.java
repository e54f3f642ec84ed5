/*
 * Binds GoodsTypeView's one TextView field by id and throws if it is absent. unbind nulls the
 * field and may run only once, since target is cleared on the first call.
 */
package com.dormerio.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormerio.R;

public class GoodsTypeView_ViewBinding implements Unbinder {
  private GoodsTypeView target;

  @UiThread
  public GoodsTypeView_ViewBinding(GoodsTypeView target) {
    // The GoodsTypeView itself is the root searched for the label.
    this(target, target);
  }

  @UiThread
  public GoodsTypeView_ViewBinding(GoodsTypeView target, View source) {
    this.target = target;

    target.goodsTypeTxt = Utils.findRequiredViewAsType(source, R.id.goods_type_txt, "field 'goodsTypeTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsTypeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsTypeTxt = null;
  }
}
