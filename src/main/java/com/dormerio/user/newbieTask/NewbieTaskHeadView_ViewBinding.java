/*
 * Binds the header's carousel and its three text views by id from the given source view, and sets
 * all four fields to null on unbind. The single-argument constructor uses the header itself as the
 * source, so each lookup searches the header's own inflated layout.
 */
package com.dormerio.user.newbieTask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.widget.PagePlay;
import com.dormerio.R;

public class NewbieTaskHeadView_ViewBinding implements Unbinder {
  private NewbieTaskHeadView target;

  @UiThread
  public NewbieTaskHeadView_ViewBinding(NewbieTaskHeadView target) {
    this(target, target);
  }

  @UiThread
  public NewbieTaskHeadView_ViewBinding(NewbieTaskHeadView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the header layout
    // must contain all four ids with the matching view types.
    target.newbieTaskHeadPagePlay = Utils.findRequiredViewAsType(source, R.id.newbie_task_head_page_play, "field 'newbieTaskHeadPagePlay'", PagePlay.class);
    target.newbieTaskHeadTaskDayTxt = Utils.findRequiredViewAsType(source, R.id.newbie_task_head_task_day_txt, "field 'newbieTaskHeadTaskDayTxt'", TextView.class);
    target.newbieTaskHeadSignInTxt = Utils.findRequiredViewAsType(source, R.id.newbie_task_head_sign_in_txt, "field 'newbieTaskHeadSignInTxt'", TextView.class);
    target.newbieTaskHeadWithdrawTxt = Utils.findRequiredViewAsType(source, R.id.newbie_task_head_withdraw_txt, "field 'newbieTaskHeadWithdrawTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewbieTaskHeadView target = this.target;
    // unbind works only once; after the target is cleared, a second call throws
    // IllegalStateException instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newbieTaskHeadPagePlay = null;
    target.newbieTaskHeadTaskDayTxt = null;
    target.newbieTaskHeadSignInTxt = null;
    target.newbieTaskHeadWithdrawTxt = null;
  }
}
