/*
 * Looks up the four views XListView uses by id in a source view and assigns them to its
 * package-visible fields, then nulls them on unbind. The one-argument constructor searches the
 * XListView itself, so its layout must already be inflated. findRequiredViewAsType fails when an
 * id is missing or has the wrong type. unbind works once; a second call finds target null and
 * throws IllegalStateException.
 */
package com.base.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class XListView_ViewBinding implements Unbinder {
  private XListView target;

  @UiThread
  public XListView_ViewBinding(XListView target) {
    this(target, target);
  }

  @UiThread
  public XListView_ViewBinding(XListView target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyceler_view, "field 'recyclerView'", RecyclerView.class);
    target.topImg = Utils.findRequiredViewAsType(source, R.id.top_img, "field 'topImg'", ImageView.class);
    target.cartImg = Utils.findRequiredViewAsType(source, R.id.cart_img, "field 'cartImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XListView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.topImg = null;
    target.cartImg = null;
  }
}
