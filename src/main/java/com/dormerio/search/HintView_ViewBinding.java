/*
 * Fills HintView's hintRecyclerView from the view's own tree and clears it on unbind. The
 * one-argument constructor uses the view itself as the search root.
 */
package com.dormerio.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormerio.R;

public class HintView_ViewBinding implements Unbinder {
  private HintView target;

  @UiThread
  public HintView_ViewBinding(HintView target) {
    this(target, target);
  }

  @UiThread
  public HintView_ViewBinding(HintView target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or it is not a RecyclerView.
    target.hintRecyclerView = Utils.findRequiredViewAsType(source, R.id.hint_recycler_view, "field 'hintRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the field be cleared first, so a second unbind throws.
    HintView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hintRecyclerView = null;
  }
}
