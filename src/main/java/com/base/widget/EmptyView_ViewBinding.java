/*
 * Binds EmptyView's three view fields by id and clears them again. The one-argument constructor
 * uses the target itself as the view to search. findRequiredViewAsType fails if an id is missing
 * or has the wrong type. unbind nulls the fields and the stored target.
 */
package com.base.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.R;

public class EmptyView_ViewBinding implements Unbinder {
  private EmptyView target;

  @UiThread
  public EmptyView_ViewBinding(EmptyView target) {
    this(target, target);
  }

  @UiThread
  public EmptyView_ViewBinding(EmptyView target, View source) {
    this.target = target;

    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
    target.emptyTxt = Utils.findRequiredViewAsType(source, R.id.empty_txt, "field 'emptyTxt'", TextView.class);
    target.emptyBtnView = Utils.findRequiredViewAsType(source, R.id.empty_btn_view, "field 'emptyBtnView'", BtnView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmptyView target = this.target;
    // Because target is nulled below, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyImg = null;
    target.emptyTxt = null;
    target.emptyBtnView = null;
  }
}
