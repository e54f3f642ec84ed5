/*
 * Butter Knife binding for InviteDetailAwakeDialog: it finds the share RecyclerView under the
 * given root and stores it in the dialog's field, then clears that field on unbind.
 */
package com.dormerio.user.invite.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormerio.R;

public class InviteDetailAwakeDialog_ViewBinding implements Unbinder {
  private InviteDetailAwakeDialog target;

  @UiThread
  public InviteDetailAwakeDialog_ViewBinding(InviteDetailAwakeDialog target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.share_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteDetailAwakeDialog target = this.target;
    // A second unbind throws, because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
