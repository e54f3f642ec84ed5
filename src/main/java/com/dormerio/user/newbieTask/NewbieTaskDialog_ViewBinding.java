/*
 * Looks up the dialog's tip text view in the given source view and clears the field on unbind.
 * Calling unbind a second time throws IllegalStateException.
 */
package com.dormerio.user.newbieTask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormerio.R;

public class NewbieTaskDialog_ViewBinding implements Unbinder {
  private NewbieTaskDialog target;

  @UiThread
  public NewbieTaskDialog_ViewBinding(NewbieTaskDialog target, View source) {
    this.target = target;

    // This field must be bound before bindTaskInfo runs, because that method writes to it
    // directly.
    target.dialogNewbieTaskTipTxt = Utils.findRequiredViewAsType(source, R.id.dialog_newbie_task_tip_txt, "field 'dialogNewbieTaskTipTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewbieTaskDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogNewbieTaskTipTxt = null;
  }
}
