/*
 * Binds and releases the fragment's list field. The constructor finds x_list_view under the given
 * root and fails if it is missing or of another type. unbind clears the stored target before the
 * field, so a second call throws IllegalStateException.
 */
package com.dormerio.user.invite.detail.child;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.widget.XListView;
import com.dormerio.R;

public class InviteDetailFragment_ViewBinding implements Unbinder {
  private InviteDetailFragment target;

  @UiThread
  public InviteDetailFragment_ViewBinding(InviteDetailFragment target, View source) {
    this.target = target;

    target.xListView = Utils.findRequiredViewAsType(source, R.id.x_list_view, "field 'xListView'", XListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xListView = null;
  }
}
