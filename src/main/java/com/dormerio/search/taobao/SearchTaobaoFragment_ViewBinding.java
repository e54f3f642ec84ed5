/*
 * Butter Knife binding for the fragment's list view. The constructor finds the required view by id
 * and stores it in the fragment, and unbind clears that field and the target reference.
 */
package com.dormerio.search.taobao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.widget.XListView;
import com.dormerio.R;

public class SearchTaobaoFragment_ViewBinding implements Unbinder {
  private SearchTaobaoFragment target;

  @UiThread
  public SearchTaobaoFragment_ViewBinding(SearchTaobaoFragment target, View source) {
    this.target = target;

    target.xListView = Utils.findRequiredViewAsType(source, R.id.x_list_view, "field 'xListView'", XListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchTaobaoFragment target = this.target;
    // Calling unbind a second time throws, since the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xListView = null;
  }
}
