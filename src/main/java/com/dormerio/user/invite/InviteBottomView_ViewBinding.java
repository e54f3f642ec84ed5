/*
 * Binds InviteBottomView's recycler view field and clears it in unbind; binding fails at once if
 * the id is not found under the view.
 */
package com.dormerio.user.invite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormerio.R;

public class InviteBottomView_ViewBinding implements Unbinder {
    private InviteBottomView target;

    @UiThread
    public InviteBottomView_ViewBinding(InviteBottomView target) {
        // The view serves as its own lookup root, so the list must be one of its descendants.
        this(target, target);
    }

    @UiThread
    public InviteBottomView_ViewBinding(InviteBottomView target, View source) {
        this.target = target;

        target.inviteRecyclerView = Utils.findRequiredViewAsType(source, R.id.invite_recycler_view, "field 'inviteRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InviteBottomView target = this.target;
        // Unbinding twice throws, because the first call clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.inviteRecyclerView = null;
    }
}
