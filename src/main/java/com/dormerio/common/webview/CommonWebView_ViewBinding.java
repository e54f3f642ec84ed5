/*
 * ButterKnife binder that finds the required WebView with id common_web_view in the source view
 * and stores it in CommonWebView's package-private field. The one-argument constructor uses the
 * target itself as the source, and unbind nulls the field; a second unbind throws
 * IllegalStateException.
 */
package com.dormerio.common.webview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormerio.R;

public class CommonWebView_ViewBinding implements Unbinder {
  private CommonWebView target;

  @UiThread
  public CommonWebView_ViewBinding(CommonWebView target) {
    this(target, target);
  }

  @UiThread
  public CommonWebView_ViewBinding(CommonWebView target, View source) {
    this.target = target;

    target.commonWebView = Utils.findRequiredViewAsType(source, R.id.common_web_view, "field 'commonWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonWebView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonWebView = null;
  }
}
