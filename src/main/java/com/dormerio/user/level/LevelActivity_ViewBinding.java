/*
 * Binds and clears the level screen's recycler view, tip text and web view fields. The
 * one-argument constructor uses the activity window's decor view as the root. The two-argument
 * constructor looks up each id and fails if a view is missing or has another type. unbind nulls
 * the stored target and then the three fields, so a second call throws IllegalStateException.
 */
package com.dormerio.user.level;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormerio.R;

public class LevelActivity_ViewBinding implements Unbinder {
  private LevelActivity target;

  @UiThread
  public LevelActivity_ViewBinding(LevelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LevelActivity_ViewBinding(LevelActivity target, View source) {
    this.target = target;

    target.levelRecyclerView = Utils.findRequiredViewAsType(source, R.id.level_recycler_view, "field 'levelRecyclerView'", RecyclerView.class);
    target.levelTipTxt = Utils.findRequiredViewAsType(source, R.id.level_tip_txt, "field 'levelTipTxt'", TextView.class);
    target.levelCommonWebView = Utils.findRequiredViewAsType(source, R.id.level_common_web_view, "field 'levelCommonWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LevelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.levelRecyclerView = null;
    target.levelTipTxt = null;
    target.levelCommonWebView = null;
  }
}
