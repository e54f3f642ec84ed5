/*
 * Wires X5Activity's x5WebView to the com.tencent.smtt.sdk WebView with id x5_web_view. The view
 * is taken from the window's decor view by default, and the field is cleared on unbind.
 */
package com.dormerio.h5;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormerio.R;
import com.tencent.smtt.sdk.WebView;

public class X5Activity_ViewBinding implements Unbinder {
  private X5Activity target;

  @UiThread
  public X5Activity_ViewBinding(X5Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public X5Activity_ViewBinding(X5Activity target, View source) {
    this.target = target;

    // Binding fails at once if the id is missing or the view there is not an smtt WebView.
    target.x5WebView = Utils.findRequiredViewAsType(source, R.id.x5_web_view, "field 'x5WebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    X5Activity target = this.target;
    // Unbinding twice throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.x5WebView = null;
  }
}
