/*
 * Binds the activity's list view field from its window's decor view and clears it on unbind.
 * unbind works only once; a second call throws IllegalStateException.
 */
package com.dormerio.user.newbieTask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.widget.XListView;
import com.dormerio.R;

public class NewbieTaskActivity_ViewBinding implements Unbinder {
  private NewbieTaskActivity target;

  @UiThread
  public NewbieTaskActivity_ViewBinding(NewbieTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewbieTaskActivity_ViewBinding(NewbieTaskActivity target, View source) {
    this.target = target;

    // The lookup throws if the layout lacks x_list_view or if that view is not an XListView, so
    // init can rely on the field.
    target.xListView = Utils.findRequiredViewAsType(source, R.id.x_list_view, "field 'xListView'", XListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewbieTaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xListView = null;
  }
}
