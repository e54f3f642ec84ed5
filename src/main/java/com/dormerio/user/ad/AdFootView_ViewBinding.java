/*
 * Binds AdFootView's Q&A RecyclerView from the view itself with ButterKnife and clears the field
 * on unbind. Unbinding twice throws because the target is cleared first.
 */
package com.dormerio.user.ad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormerio.R;

public class AdFootView_ViewBinding implements Unbinder {
  private AdFootView target;

  @UiThread
  public AdFootView_ViewBinding(AdFootView target) {
    this(target, target);
  }

  @UiThread
  public AdFootView_ViewBinding(AdFootView target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view found is not a RecyclerView.
    target.qaRecyclerView = Utils.findRequiredViewAsType(source, R.id.ad_qa_recycler_view, "field 'qaRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdFootView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qaRecyclerView = null;
  }
}
