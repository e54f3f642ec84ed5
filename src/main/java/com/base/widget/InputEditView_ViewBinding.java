/*
 * Binds InputEditView's icon and EditText fields by id and clears them again. The one-argument
 * constructor searches the target view itself. findRequiredViewAsType fails if either id is
 * missing or has the wrong type. unbind nulls both fields and the stored target, so a second call
 * throws IllegalStateException.
 */
package com.base.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.R;

public class InputEditView_ViewBinding implements Unbinder {
  private InputEditView target;

  @UiThread
  public InputEditView_ViewBinding(InputEditView target) {
    this(target, target);
  }

  @UiThread
  public InputEditView_ViewBinding(InputEditView target, View source) {
    this.target = target;

    target.leftImg = Utils.findRequiredViewAsType(source, R.id.input_edit_left_img, "field 'leftImg'", ImageView.class);
    target.inputEdit = Utils.findRequiredViewAsType(source, R.id.input_edit, "field 'inputEdit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputEditView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftImg = null;
    target.inputEdit = null;
  }
}
