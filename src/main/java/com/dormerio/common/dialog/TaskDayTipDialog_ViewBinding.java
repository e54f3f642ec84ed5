/*
 * Injects the text view and the Fresco image view of TaskDayTipDialog by id, and sets them to null
 * on unbind. The constructor throws if either view is missing or of another type. A second unbind
 * throws because the first clears the target reference.
 */
package com.dormerio.common.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dormerio.R;

public class TaskDayTipDialog_ViewBinding implements Unbinder {
  private TaskDayTipDialog target;

  @UiThread
  public TaskDayTipDialog_ViewBinding(TaskDayTipDialog target, View source) {
    this.target = target;

    target.dialogTaskDayContentTxt = Utils.findRequiredViewAsType(source, R.id.dialog_task_day_content_txt, "field 'dialogTaskDayContentTxt'", TextView.class);
    target.dialogTaskDayImg = Utils.findRequiredViewAsType(source, R.id.dialog_task_day_img, "field 'dialogTaskDayImg'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskDayTipDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogTaskDayContentTxt = null;
    target.dialogTaskDayImg = null;
  }
}
