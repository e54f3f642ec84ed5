/*
 * Binds MsgView's label TextView and its nested MsgCountView from the source view, failing at once
 * when either id is missing or of the wrong type, and clears both fields in unbind.
 */
package com.dormerio.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormerio.R;

public class MsgView_ViewBinding implements Unbinder {
  private MsgView target;

  @UiThread
  public MsgView_ViewBinding(MsgView target) {
    this(target, target);
  }

  @UiThread
  public MsgView_ViewBinding(MsgView target, View source) {
    this.target = target;

    target.msgTxt = Utils.findRequiredViewAsType(source, R.id.msg_txt, "field 'msgTxt'", TextView.class);
    target.msgCountView = Utils.findRequiredViewAsType(source, R.id.msg_count_view, "field 'msgCountView'", MsgCountView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes unbind usable once; a second call throws
    // above.
    this.target = null;

    target.msgTxt = null;
    target.msgCountView = null;
  }
}
