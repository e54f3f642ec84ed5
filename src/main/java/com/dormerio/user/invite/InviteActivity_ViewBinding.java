/*
 * Connects InviteActivity's annotated fields and click handler to views in its layout, and undoes
 * those links in unbind. Each lookup is required, so a missing id fails binding at once instead of
 * leaving a null field.
 */
package com.dormerio.user.invite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormerio.R;
import com.dormerio.common.webview.CommonWebView;
import com.dormerio.widget.VerticalTextview;

public class InviteActivity_ViewBinding implements Unbinder {
    private InviteActivity target;

    private View navbarDetailView;

    @UiThread
    public InviteActivity_ViewBinding(InviteActivity target) {
        // Uses the activity window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InviteActivity_ViewBinding(final InviteActivity target, View source) {
        this.target = target;

        View view;
        target.inviteWebView = Utils.findRequiredViewAsType(source, R.id.invite_web_view, "field 'inviteWebView'", CommonWebView.class);
        target.inviteBottomView = Utils.findRequiredViewAsType(source, R.id.invite_bottom_view, "field 'inviteBottomView'", InviteBottomView.class);
        target.inviteVerticalTextView = Utils.findRequiredViewAsType(source, R.id.invite_vertical_text_view, "field 'inviteVerticalTextView'", VerticalTextview.class);
        // The view is kept in a field so that unbind can remove its listener; the debouncing
        // listener drops extra clicks that arrive in quick succession.
        view = Utils.findRequiredView(source, R.id.invite_navbar_detail_txt, "method 'onViewClicked'");
        navbarDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InviteActivity target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.inviteWebView = null;
        target.inviteBottomView = null;
        target.inviteVerticalTextView = null;

        navbarDetailView.setOnClickListener(null);
        navbarDetailView = null;
    }
}
