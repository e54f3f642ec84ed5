/*
 * Binds MsgCountView's count TextView at construction, throwing if the id is missing or the view
 * is not a TextView, and nulls it in unbind.
 */
package com.dormerio.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormerio.R;

public class MsgCountView_ViewBinding implements Unbinder {
  private MsgCountView target;

  @UiThread
  public MsgCountView_ViewBinding(MsgCountView target) {
    this(target, target);
  }

  @UiThread
  public MsgCountView_ViewBinding(MsgCountView target, View source) {
    this.target = target;

    target.msgCountTxt = Utils.findRequiredViewAsType(source, R.id.msg_count_txt, "field 'msgCountTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgCountView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's reference is cleared before the field, so a repeated unbind is caught by the
    // check above.
    this.target = null;

    target.msgCountTxt = null;
  }
}
