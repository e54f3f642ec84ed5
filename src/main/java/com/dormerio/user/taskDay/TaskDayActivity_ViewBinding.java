/*
 * Binds the activity's XListView field to the view with the list id, and clears it on unbind. The
 * one-argument constructor looks the view up in the window's decor view. A second unbind throws
 * IllegalStateException because the target is nulled on the first.
 */
package com.dormerio.user.taskDay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.widget.XListView;
import com.dormerio.R;

public class TaskDayActivity_ViewBinding implements Unbinder {
  private TaskDayActivity target;

  @UiThread
  public TaskDayActivity_ViewBinding(TaskDayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskDayActivity_ViewBinding(TaskDayActivity target, View source) {
    this.target = target;

    target.xListView = Utils.findRequiredViewAsType(source, R.id.x_list_view, "field 'xListView'", XListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskDayActivity target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xListView = null;
  }
}
