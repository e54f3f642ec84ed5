/*
 * Binds the title and hint labels of a Tip2View to the views with ids tip_txt and hint_txt, and
 * clears both on unbind under Butterknife's Unbinder contract.
 */
package com.dormerio.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormerio.R;

public class Tip2View_ViewBinding implements Unbinder {
  private Tip2View target;

  @UiThread
  public Tip2View_ViewBinding(Tip2View target) {
    this(target, target);
  }

  @UiThread
  public Tip2View_ViewBinding(Tip2View target, View source) {
    this.target = target;

    target.tipTxt = Utils.findRequiredViewAsType(source, R.id.tip_txt, "field 'tipTxt'", TextView.class);
    // Both lookups are required, so the layout must contain both ids.
    target.hintTxt = Utils.findRequiredViewAsType(source, R.id.hint_txt, "field 'hintTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Tip2View target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both fields are nulled so the target keeps no label references.
    target.tipTxt = null;
    target.hintTxt = null;
  }
}
