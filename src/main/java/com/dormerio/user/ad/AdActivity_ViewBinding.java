/*
 * Binds AdActivity's list view from the window's decor view with ButterKnife and clears it on
 * unbind. unbind works once; a second call throws because the target is cleared first.
 */
package com.dormerio.user.ad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.widget.XListView;
import com.dormerio.R;

public class AdActivity_ViewBinding implements Unbinder {
  private AdActivity target;

  @UiThread
  public AdActivity_ViewBinding(AdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdActivity_ViewBinding(AdActivity target, View source) {
    this.target = target;

    // Fails at once if the layout has no view with this id or that view is not an XListView.
    target.xListView = Utils.findRequiredViewAsType(source, R.id.x_list_view, "field 'xListView'", XListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xListView = null;
  }
}
