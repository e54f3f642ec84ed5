/*
 * Assigns InexChildFragment's XListView from the given root view and clears it in unbind. There is
 * no window fallback, so the fragment's view must be passed in.
 */
package com.dormerio.user.assets.inex.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.widget.XListView;
import com.dormerio.R;

public class InexChildFragment_ViewBinding implements Unbinder {
  private InexChildFragment target;

  @UiThread
  public InexChildFragment_ViewBinding(InexChildFragment target, View source) {
    this.target = target;

    target.xListView = Utils.findRequiredViewAsType(source, R.id.x_list_view, "field 'xListView'", XListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InexChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind finds null here and throws.
    this.target = null;

    target.xListView = null;
  }
}
