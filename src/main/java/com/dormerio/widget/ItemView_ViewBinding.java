/*
 * Wires an ItemView's recycler view and tip view into its package-visible fields at construction,
 * using Butter Knife lookups that throw when either id is absent or of the wrong type, and nulls
 * them again in unbind.
 */
package com.dormerio.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormerio.R;

public class ItemView_ViewBinding implements Unbinder {
  private ItemView target;

  @UiThread
  public ItemView_ViewBinding(ItemView target) {
    this(target, target);
  }

  @UiThread
  public ItemView_ViewBinding(ItemView target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.item_recyceler_view, "field 'recyclerView'", RecyclerView.class);
    target.itemTip2View = Utils.findRequiredViewAsType(source, R.id.item_tip_2_view, "field 'itemTip2View'", Tip2View.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemView target = this.target;
    // Clearing the binding's own reference first means a second unbind call fails here instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.itemTip2View = null;
  }
}
