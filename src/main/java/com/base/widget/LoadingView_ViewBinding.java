/*
 * Binds LoadingView's animation, caption and container fields by id and clears them again. The
 * one-argument constructor searches the target view itself. findRequiredViewAsType fails if any of
 * the three ids is missing or has the wrong type.
 */
package com.base.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.base.R;

public class LoadingView_ViewBinding implements Unbinder {
  private LoadingView target;

  @UiThread
  public LoadingView_ViewBinding(LoadingView target) {
    this(target, target);
  }

  @UiThread
  public LoadingView_ViewBinding(LoadingView target, View source) {
    this.target = target;

    target.loadingLottieView = Utils.findRequiredViewAsType(source, R.id.loading_lottie_view, "field 'loadingLottieView'", LottieAnimationView.class);
    target.loadingTxt = Utils.findRequiredViewAsType(source, R.id.loading_txt, "field 'loadingTxt'", TextView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadingView target = this.target;
    // unbind nulls the stored target below, so a second call throws here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLottieView = null;
    target.loadingTxt = null;
    target.loadingLayout = null;
  }
}
