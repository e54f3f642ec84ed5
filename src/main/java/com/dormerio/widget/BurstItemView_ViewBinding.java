/*
 * Binds BurstItemView's seven view fields from its own children and routes taps on the item layout
 * to itemLayoutClick. The item layout is first found as a plain View so the same reference can
 * receive the listener and later have it removed. unbind nulls every field, drops the listener and
 * may run only once.
 */
package com.dormerio.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dormerio.R;

public class BurstItemView_ViewBinding implements Unbinder {
    private BurstItemView target;

    private View burstItemLayoutView;

    @UiThread
    public BurstItemView_ViewBinding(BurstItemView target) {
        // The view serves as its own source because every bound child is inside it.
        this(target, target);
    }

    @UiThread
    public BurstItemView_ViewBinding(final BurstItemView target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the field, if the id is missing or the view has the
        // wrong type.
        target.burstItemImg = Utils.findRequiredViewAsType(source, R.id.burst_item_img, "field 'burstItemImg'", SimpleDraweeView.class);
        target.burstItemTitleTxt = Utils.findRequiredViewAsType(source, R.id.burst_item_title_txt, "field 'burstItemTitleTxt'", TextView.class);
        target.burstItemTimeTxt = Utils.findRequiredViewAsType(source, R.id.burst_item_time_txt, "field 'burstItemTimeTxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.burst_item_layout, "field 'burstItemLayout' and method 'itemLayoutClick'");
        target.burstItemLayout = Utils.castView(view, R.id.burst_item_layout, "field 'burstItemLayout'", RelativeLayout.class);
        burstItemLayoutView = view;
        // Debounced, so rapid repeat taps do not launch the detail screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.itemLayoutClick();
            }
        });
        target.burstItemTitleTipTxt = Utils.findRequiredViewAsType(source, R.id.burst_item_title_tip_txt, "field 'burstItemTitleTipTxt'", TextView.class);
        target.burstItemShopTypeTxt = Utils.findRequiredViewAsType(source, R.id.burst_item_shop_type_txt, "field 'burstItemShopTypeTxt'", TextView.class);
        target.burstItemUnlikeLayout = Utils.findRequiredViewAsType(source, R.id.burst_item_unlike_layout, "field 'burstItemUnlikeLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BurstItemView target = this.target;
        // A second unbind throws, since target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.burstItemImg = null;
        target.burstItemTitleTxt = null;
        target.burstItemTimeTxt = null;
        target.burstItemLayout = null;
        target.burstItemTitleTipTxt = null;
        target.burstItemShopTypeTxt = null;
        target.burstItemUnlikeLayout = null;

        // The listener is removed through the saved reference, because the target's fields are
        // already null at this point.
        burstItemLayoutView.setOnClickListener(null);
        burstItemLayoutView = null;
    }
}
