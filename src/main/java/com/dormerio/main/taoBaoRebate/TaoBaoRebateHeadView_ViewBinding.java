/*
 * Connects the header's fields and click handlers to views found in its layout, and undoes both on
 * unbind. The four clickable views are kept so their listeners can be removed later. The search
 * entry is bound only for its click and has no field. Each click passes through a debouncing
 * listener to the matching handler on the header.
 */
package com.dormerio.main.taoBaoRebate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormerio.R;
import com.dormerio.widget.AdView;
import com.dormerio.widget.CoverItemView;
import com.dormerio.widget.TipView;

public class TaoBaoRebateHeadView_ViewBinding implements Unbinder {
    private TaoBaoRebateHeadView target;

    /**
     * These four are kept only so their click listeners can be detached on unbind.
     */
    private View likeView;
    private View cartView;
    private View trackView;
    private View searchView;

    @UiThread
    public TaoBaoRebateHeadView_ViewBinding(TaoBaoRebateHeadView target) {
        // The header view is also the hierarchy in which the ids are looked up.
        this(target, target);
    }

    @UiThread
    public TaoBaoRebateHeadView_ViewBinding(final TaoBaoRebateHeadView target, View source) {
        this.target = target;

        View view;
        target.adView = Utils.findRequiredViewAsType(source, R.id.ad_view, "field 'adView'", AdView.class);
        // Lookup and type check are split here because the same view is needed both for the field
        // and for attaching the listener.
        view = Utils.findRequiredView(source, R.id.like_cover_item_view, "field 'likeCoverItemView' and method 'likeClick'");
        target.likeCoverItemView = Utils.castView(view, R.id.like_cover_item_view, "field 'likeCoverItemView'", CoverItemView.class);
        likeView = view;
        // The debouncing listener ignores a click that comes too soon after another, so a rapid
        // double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.likeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.cart_cover_item_view, "field 'cartCoverItemView' and method 'cartClick'");
        target.cartCoverItemView = Utils.castView(view, R.id.cart_cover_item_view, "field 'cartCoverItemView'", CoverItemView.class);
        cartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cartClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.track_cover_item_view, "field 'trackCoverItemView' and method 'trackClick'");
        target.trackCoverItemView = Utils.castView(view, R.id.track_cover_item_view, "field 'trackCoverItemView'", CoverItemView.class);
        trackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.trackClick();
            }
        });
        target.taobaoRebateTipView = Utils.findRequiredViewAsType(source, R.id.taobao_rebate_tip_view, "field 'taobaoRebateTipView'", TipView.class);
        target.taobaoRebateHeadImgLayout = Utils.findRequiredViewAsType(source, R.id.taobao_rebate_head_img_layout, "field 'taobaoRebateHeadImgLayout'", RelativeLayout.class);
        // The search layout has no field; only its view is kept, so its listener can be removed.
        view = Utils.findRequiredView(source, R.id.taobao_rebate_search_layout, "method 'searchClick'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.searchClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TaoBaoRebateHeadView target = this.target;
        // Unbinding twice throws; the target is cleared first so the binding cannot be reused.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.adView = null;
        target.likeCoverItemView = null;
        target.cartCoverItemView = null;
        target.trackCoverItemView = null;
        target.taobaoRebateTipView = null;
        target.taobaoRebateHeadImgLayout = null;

        // Removing the listeners drops the views' references to the header held through the
        // anonymous click classes.
        likeView.setOnClickListener(null);
        likeView = null;
        cartView.setOnClickListener(null);
        cartView = null;
        trackView.setOnClickListener(null);
        trackView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
