/*
 * Wires TqgActivity's xListView to the view with id x_list_view. The view is looked up in the
 * window's decor view unless a source view is passed, and the field is cleared again on unbind.
 */
package com.dormerio.goods.tqg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.widget.XListView;
import com.dormerio.R;

public class TqgActivity_ViewBinding implements Unbinder {
  private TqgActivity target;

  @UiThread
  public TqgActivity_ViewBinding(TqgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TqgActivity_ViewBinding(TqgActivity target, View source) {
    this.target = target;

    // A missing view or one of the wrong type fails here, at bind time, rather than later on first
    // use.
    target.xListView = Utils.findRequiredViewAsType(source, R.id.x_list_view, "field 'xListView'", XListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TqgActivity target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xListView = null;
  }
}
