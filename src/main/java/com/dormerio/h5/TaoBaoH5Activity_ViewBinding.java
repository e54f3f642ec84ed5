/*
 * Wires TaoBaoH5Activity's taobaoH5WebView to the platform WebView with id taobao_h5_webView. The
 * view is taken from the decor view by default, and the field is released on unbind.
 */
package com.dormerio.h5;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormerio.R;

public class TaoBaoH5Activity_ViewBinding implements Unbinder {
  private TaoBaoH5Activity target;

  @UiThread
  public TaoBaoH5Activity_ViewBinding(TaoBaoH5Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaoBaoH5Activity_ViewBinding(TaoBaoH5Activity target, View source) {
    this.target = target;

    // Fails immediately if the layout lacks that id or holds a different view type there.
    target.taobaoH5WebView = Utils.findRequiredViewAsType(source, R.id.taobao_h5_webView, "field 'taobaoH5WebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaoBaoH5Activity target = this.target;
    // Unbinding twice throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taobaoH5WebView = null;
  }
}
