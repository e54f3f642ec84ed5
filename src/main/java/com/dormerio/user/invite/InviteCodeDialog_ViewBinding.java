/*
 * Binds the dialog's code input field from the given source view and clears it on unbind.
 */
package com.dormerio.user.invite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormerio.R;

public class InviteCodeDialog_ViewBinding implements Unbinder {
    private InviteCodeDialog target;

    /**
     * Only a source-view constructor exists, so the caller supplies the root that holds the input
     * field; a missing id fails at once.
     */
    @UiThread
    public InviteCodeDialog_ViewBinding(InviteCodeDialog target, View source) {
        this.target = target;

        target.inviteCodeEdit = Utils.findRequiredViewAsType(source, R.id.invite_code_edit, "field 'inviteCodeEdit'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InviteCodeDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.inviteCodeEdit = null;
    }
}
