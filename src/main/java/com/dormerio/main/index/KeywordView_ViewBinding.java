/*
 * Assigns KeywordView's image and recycler fields from its layout and nulls them on unbind. The
 * one-argument constructor uses the view as its own search root. Lookups throw when an id is
 * missing or has the wrong type, and a second unbind throws IllegalStateException.
 */
package com.dormerio.main.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dormerio.R;

public class KeywordView_ViewBinding implements Unbinder {
  private KeywordView bindingTarget;

  @UiThread
  public KeywordView_ViewBinding(KeywordView target)
  {
    this(target, target);
  }

  @UiThread
  public KeywordView_ViewBinding(KeywordView target, View source)
  {
    this.bindingTarget = target;
    target.keywordImg = Utils.findRequiredViewAsType(source, R.id.keyword_img, "field 'keywordImg'", SimpleDraweeView.class);
    target.keywordRecyclerView = Utils.findRequiredViewAsType(source, R.id.keyword_recycler_view, "field 'keywordRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    KeywordView target = bindingTarget;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first, so a repeated unbind is caught by the check
    // above.
    bindingTarget = null;
    target.keywordImg = null;
    target.keywordRecyclerView = null;
  }
}
