/*
 * Binds CartCouponView's value text and coupon layout from the view's own children; unbind nulls
 * both fields and refuses a second call.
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

public class CartCouponView_ViewBinding implements Unbinder {
    private CartCouponView target;

    @UiThread
    public CartCouponView_ViewBinding(CartCouponView target) {
        // The view is passed as its own source since both bound views are its children.
        this(target, target);
    }

    @UiThread
    public CartCouponView_ViewBinding(CartCouponView target, View source) {
        this.target = target;

        // Throws, naming the field, if either id is missing or the view is not of the expected
        // type.
        target.cartCouponValueTxt = Utils.findRequiredViewAsType(source, R.id.cart_coupon_value_txt, "field 'cartCouponValueTxt'", TextView.class);
        target.cartCouponLayout = Utils.findRequiredViewAsType(source, R.id.cart_coupon_layout, "field 'cartCouponLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CartCouponView target = this.target;
        // Throws on a second unbind, because target is nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cartCouponValueTxt = null;
        target.cartCouponLayout = null;
    }
}
