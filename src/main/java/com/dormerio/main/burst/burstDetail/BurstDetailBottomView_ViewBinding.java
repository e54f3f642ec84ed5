/*
 * Connects a BurstDetailBottomView to its child views. The constructor looks up the like, star,
 * button and link views by id, stores them in the view's fields and wires the link text's clicks
 * to onViewClicked. unbind reverses this once, clearing the fields and the click listener.
 */
package com.dormerio.main.burst.burstDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.widget.BtnView;
import com.dormerio.R;

public class BurstDetailBottomView_ViewBinding implements Unbinder {
    private BurstDetailBottomView target;

    private View linkTxtView;

    @UiThread
    public BurstDetailBottomView_ViewBinding(BurstDetailBottomView target) {
        // The view itself is the root searched for its children.
        this(target, target);
    }

    @UiThread
    public BurstDetailBottomView_ViewBinding(final BurstDetailBottomView target, View source) {
        this.target = target;

        View view;
        target.burstDetailLikeView = Utils.findRequiredViewAsType(source, R.id.burst_detail_like_view, "field 'burstDetailLikeView'", BurstLikeView.class);
        target.burstDetailStarView = Utils.findRequiredViewAsType(source, R.id.burst_detail_star_view, "field 'burstDetailStarView'", BurstStarView.class);
        target.burstDetailBtnView = Utils.findRequiredViewAsType(source, R.id.burst_detail_btn_view, "field 'burstDetailBtnView'", BtnView.class);
        // Found as a plain View first, so the same reference can be cast into the field, kept for
        // unbind and given the click listener.
        view = Utils.findRequiredView(source, R.id.burst_detail_link_txt, "field 'burstDetailLinkTxt' and method 'onViewClicked'");
        target.burstDetailLinkTxt = Utils.castView(view, R.id.burst_detail_link_txt, "field 'burstDetailLinkTxt'", TextView.class);
        linkTxtView = view;
        // The debouncing listener filters quick repeat taps so they don't each trigger
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BurstDetailBottomView target = this.target;
        // A second call throws, so unbind may run only once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.burstDetailLikeView = null;
        target.burstDetailStarView = null;
        target.burstDetailBtnView = null;
        target.burstDetailLinkTxt = null;

        // Removing the listener stops the link text from calling back into the detached view.
        linkTxtView.setOnClickListener(null);
        linkTxtView = null;
    }
}
