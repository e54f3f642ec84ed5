/*
 * Binds the header's carousel and withdraw text fields to their views, and clears both on unbind.
 * The one-argument constructor passes the header itself as the source, so both views are looked up
 * inside its own layout. A second unbind throws IllegalStateException because the target is nulled
 * on the first.
 */
package com.dormerio.user.taskDay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.widget.PagePlay;
import com.dormerio.R;

public class TaskDayHeadView_ViewBinding implements Unbinder {
  private TaskDayHeadView target;

  @UiThread
  public TaskDayHeadView_ViewBinding(TaskDayHeadView target) {
    this(target, target);
  }

  @UiThread
  public TaskDayHeadView_ViewBinding(TaskDayHeadView target, View source) {
    this.target = target;

    target.taskDayHeadPagePlay = Utils.findRequiredViewAsType(source, R.id.task_day_head_page_play, "field 'taskDayHeadPagePlay'", PagePlay.class);
    target.taskDayHeadWithdrawTxt = Utils.findRequiredViewAsType(source, R.id.task_day_head_withdraw_txt, "field 'taskDayHeadWithdrawTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskDayHeadView target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taskDayHeadPagePlay = null;
    target.taskDayHeadWithdrawTxt = null;
  }
}
