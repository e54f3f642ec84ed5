/*
 * Connects a BurstDetailHeadView to its eleven child views by id, filling its fields when
 * constructed and clearing them in unbind. This view has no click bindings, so unbinding only
 * nulls fields.
 */
package com.dormerio.main.burst.burstDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dormerio.R;

public class BurstDetailHeadView_ViewBinding implements Unbinder {
    private BurstDetailHeadView target;

    @UiThread
    public BurstDetailHeadView_ViewBinding(BurstDetailHeadView target) {
        // With the view as its own source, its layout must already be inflated so the ids can be
        // found.
        this(target, target);
    }

    @UiThread
    public BurstDetailHeadView_ViewBinding(BurstDetailHeadView target, View source) {
        // Kept so unbind knows which view's fields to clear and can tell whether it already ran.
        this.target = target;

        // Each lookup requires the id to exist and the view to have the given type. Otherwise an
        // error is raised, and the quoted text names the field in it.
        target.burstDetailHeadImg = Utils.findRequiredViewAsType(source, R.id.burst_detail_head_img, "field 'burstDetailHeadImg'", SimpleDraweeView.class);
        target.burstDetailRecylerView = Utils.findRequiredViewAsType(source, R.id.burst_detail_recyler_view, "field 'burstDetailRecylerView'", RecyclerView.class);
        target.burstDetailTitleTxt = Utils.findRequiredViewAsType(source, R.id.burst_detail_title_txt, "field 'burstDetailTitleTxt'", TextView.class);
        target.burstDetailTitleTipTxt = Utils.findRequiredViewAsType(source, R.id.burst_detail_title_tip_txt, "field 'burstDetailTitleTipTxt'", TextView.class);
        target.burstDetailStarImg = Utils.findRequiredViewAsType(source, R.id.burst_detail_star_img, "field 'burstDetailStarImg'", ImageView.class);
        target.burstDetailStarStrokeLayout = Utils.findRequiredViewAsType(source, R.id.burst_detail_star_stroke_layout, "field 'burstDetailStarStrokeLayout'", RelativeLayout.class);
        target.burstDetailStarTxt = Utils.findRequiredViewAsType(source, R.id.burst_detail_star_txt, "field 'burstDetailStarTxt'", TextView.class);
        target.burstDetailShopTypeTxt = Utils.findRequiredViewAsType(source, R.id.burst_detail_shop_type_txt, "field 'burstDetailShopTypeTxt'", TextView.class);
        target.burstDetailReasonTxt = Utils.findRequiredViewAsType(source, R.id.burst_detail_reason_txt, "field 'burstDetailReasonTxt'", TextView.class);
        target.burstDetailReasonTipTxt = Utils.findRequiredViewAsType(source, R.id.burst_detail_reason_tip_txt, "field 'burstDetailReasonTipTxt'", TextView.class);
        target.burstDetailTimeTxt = Utils.findRequiredViewAsType(source, R.id.burst_detail_time_txt, "field 'burstDetailTimeTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BurstDetailHeadView target = this.target;
        // A null target means unbind already ran, so a second call throws instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the view's references to its children.
        target.burstDetailHeadImg = null;
        target.burstDetailRecylerView = null;
        target.burstDetailTitleTxt = null;
        target.burstDetailTitleTipTxt = null;
        target.burstDetailStarImg = null;
        target.burstDetailStarStrokeLayout = null;
        target.burstDetailStarTxt = null;
        target.burstDetailShopTypeTxt = null;
        target.burstDetailReasonTxt = null;
        target.burstDetailReasonTipTxt = null;
        target.burstDetailTimeTxt = null;
    }
}
