/*
 * Assigns PriceRelativeView's title, tip and layout fields by resource id and installs no click
 * handling. Each lookup fails if its id is absent or of the wrong type. unbind clears the three
 * fields and throws if the binding was already cleared.
 */
package com.dormerio.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormerio.R;

public class PriceRelativeView_ViewBinding implements Unbinder {
    private PriceRelativeView target;

    @UiThread
    public PriceRelativeView_ViewBinding(PriceRelativeView target) {
        // The view is its own search root, so its layout must be inflated before this runs.
        this(target, target);
    }

    @UiThread
    public PriceRelativeView_ViewBinding(PriceRelativeView target, View source) {
        this.target = target;
        target.priceRelativeTitleTxt = Utils.findRequiredViewAsType(source, R.id.price_relative_title_txt, "field 'priceRelativeTitleTxt'", TextView.class);
        target.priceRelativeTipTxt = Utils.findRequiredViewAsType(source, R.id.price_relative_tip_txt, "field 'priceRelativeTipTxt'", TextView.class);
        target.priceRelativeLayout = Utils.findRequiredViewAsType(source, R.id.price_relative_layout, "field 'priceRelativeLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PriceRelativeView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields is what makes a repeated unbind fail at the check
        // above.
        this.target = null;
        target.priceRelativeTitleTxt = null;
        target.priceRelativeTipTxt = null;
        target.priceRelativeLayout = null;
    }
}
