/*
 * Butter Knife binding for BurstDetailActivity: it finds the eight bound views in the window's
 * decor view or a given root and assigns them to the activity's fields, and wires the comment
 * button and back arrow to onViewClicked and onBackClicked through debouncing listeners. Those two
 * views are kept in their own fields so unbind can detach the listeners after clearing the
 * activity's fields. Once unbind has cleared target, a second call throws instead of running
 * again.
 */
package com.dormerio.main.burst.burstDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.widget.BtnView;
import com.base.widget.XListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dormerio.R;

public class BurstDetailActivity_ViewBinding implements Unbinder {
    private BurstDetailActivity target;

    /**
     * Held only so unbind can remove the click listener set on it.
     */
    private View commentBtnView;

    private View navbarBackView;

    @UiThread
    public BurstDetailActivity_ViewBinding(BurstDetailActivity target) {
        // An activity binds against its whole decor view, so any id in the window can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BurstDetailActivity_ViewBinding(final BurstDetailActivity target, View source) {
        this.target = target;

        View view;
        target.detailXListView = Utils.findRequiredViewAsType(source, R.id.detail_x_list_view, "field 'detailXListView'", XListView.class);
        target.detailBurstDetailBottomView = Utils.findRequiredViewAsType(source, R.id.detail_burst_detail_bottom_view, "field 'detailBurstDetailBottomView'", BurstDetailBottomView.class);
        target.headView = Utils.findRequiredViewAsType(source, R.id.burst_detail_head_view, "field 'headView'", BurstDetailHeadView.class);
        target.burstDetailCommentEdit = Utils.findRequiredViewAsType(source, R.id.burst_detail_comment_edit, "field 'burstDetailCommentEdit'", EditText.class);
        // The description names both the field and the method, so a missing view reports both in
        // the exception.
        view = Utils.findRequiredView(source, R.id.burst_detail_comment_btn_view, "field 'burstDetailCommentBtnView' and method 'onViewClicked'");
        target.burstDetailCommentBtnView = Utils.castView(view, R.id.burst_detail_comment_btn_view, "field 'burstDetailCommentBtnView'", BtnView.class);
        commentBtnView = view;
        // The debouncing listener drops a repeated click until the main thread has handled the
        // first, so one tap posts one comment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.burstDetailCommentLayout = Utils.findRequiredViewAsType(source, R.id.burst_detail_comment_layout, "field 'burstDetailCommentLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.navbar_back, "field 'navbarBack' and method 'onBackClicked'");
        target.navbarBack = Utils.castView(view, R.id.navbar_back, "field 'navbarBack'", ImageView.class);
        navbarBackView = view;
        // Same debouncing for the back arrow, so a double tap calls onBackClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClicked();
            }
        });
        target.burstDetailRefreshLayout = Utils.findRequiredViewAsType(source, R.id.burst_detail_refresh_layout, "field 'burstDetailRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BurstDetailActivity target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.detailXListView = null;
            target.detailBurstDetailBottomView = null;
            target.headView = null;
            target.burstDetailCommentEdit = null;
            target.burstDetailCommentBtnView = null;
            target.burstDetailCommentLayout = null;
            target.navbarBack = null;
            target.burstDetailRefreshLayout = null;
            // Removing the listeners drops their captured reference to the activity, so the views
            // no longer keep it alive.
            commentBtnView.setOnClickListener(null);
            commentBtnView = null;
            navbarBackView.setOnClickListener(null);
            navbarBackView = null;
        }
    }
}
