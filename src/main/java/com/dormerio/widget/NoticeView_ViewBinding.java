/*
 * Wires a NoticeView's child views into its fields by resource id and routes taps on the notice
 * layout to the view's onViewClicked. Construction looks up every required view and fails if any
 * id is absent or of the wrong type. unbind reverses this, clearing the target's fields and the
 * layout's click listener, and it may run only once.
 */
package com.dormerio.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.widget.BtnView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dormerio.R;

public class NoticeView_ViewBinding implements Unbinder {
    private NoticeView target;
    // Clickable notice layout, kept so its listener can be detached on unbind
    private View noticeLayoutView;

    @UiThread
    public NoticeView_ViewBinding(NoticeView target) {
        // The single-argument form treats the NoticeView itself as the root searched for children,
        // so its layout must already be inflated.
        this(target, target);
    }

    @UiThread
    public NoticeView_ViewBinding(final NoticeView target, View source) {
        this.target = target;
        target.noticeTitleTxt = Utils.findRequiredViewAsType(source, R.id.notice_title_txt, "field 'noticeTitleTxt'", TextView.class);
        target.noticeTipTxt = Utils.findRequiredViewAsType(source, R.id.notice_tip_txt, "field 'noticeTipTxt'", BtnView.class);
        // Found as a plain View first because the same instance serves both the typed field and
        // the click listener below.
        View view = Utils.findRequiredView(source, R.id.notice_layout, "field 'noticeLayout' and method 'onViewClicked'");
        target.noticeLayout = Utils.castView(view, R.id.notice_layout, "field 'noticeLayout'", LinearLayout.class);
        this.noticeLayoutView = view;
        // The debouncing listener suppresses rapid repeat taps, so a burst of taps triggers
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.noticeImg = Utils.findRequiredViewAsType(source, R.id.notice_img, "field 'noticeImg'", SimpleDraweeView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NoticeView target = this.target;
        // A second unbind finds target already null and throws here instead of clearing the fields
        // again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.noticeTitleTxt = null;
        target.noticeTipTxt = null;
        target.noticeLayout = null;
        target.noticeImg = null;
        this.noticeLayoutView.setOnClickListener(null);
        this.noticeLayoutView = null;
    }
}
