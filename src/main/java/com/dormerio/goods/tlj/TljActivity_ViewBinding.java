/*
 * Binds the xListView field of a TljActivity to the view with id x_list_view and clears the field
 * again on unbind. The single-argument constructor searches the activity's window decor view. A
 * missing view, or one of the wrong type, makes the lookup throw.
 */
package com.dormerio.goods.tlj;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.widget.XListView;
import com.dormerio.R;

public class TljActivity_ViewBinding implements Unbinder {
  private TljActivity target;

  @UiThread
  public TljActivity_ViewBinding(TljActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TljActivity_ViewBinding(TljActivity target, View source) {
    this.target = target;

    target.xListView = Utils.findRequiredViewAsType(source, R.id.x_list_view, "field 'xListView'", XListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TljActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xListView = null;
  }
}
