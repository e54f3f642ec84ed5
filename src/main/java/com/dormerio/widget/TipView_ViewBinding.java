package com.dormerio.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormerio.R;

public class TipView_ViewBinding implements Unbinder {
  private TipView target;

  @UiThread
  public TipView_ViewBinding(TipView target) {
    this(target, target);
  }

  @UiThread
  public TipView_ViewBinding(TipView target, View source) {
    this.target = target;

    target.tipTxt = Utils.findRequiredViewAsType(source, R.id.tip_txt, "field 'tipTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TipView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipTxt = null;
  }
}
