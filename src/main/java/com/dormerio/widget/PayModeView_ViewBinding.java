/*
 * Fills PayModeView's four child-view fields by resource id and sends taps on the selection image
 * to onViewClicked. Each lookup fails at once if its id is missing from the inflated layout or has
 * the wrong type. unbind clears the fields and the listener, and it throws if called twice.
 */
package com.dormerio.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormerio.R;

public class PayModeView_ViewBinding implements Unbinder {
    private PayModeView target;
    // Clickable selection image, kept so its listener can be detached on unbind
    private View payModeSelectedImgView;

    @UiThread
    public PayModeView_ViewBinding(PayModeView target) {
        // The view serves as its own search root, so its layout must already be inflated into it.
        this(target, target);
    }

    @UiThread
    public PayModeView_ViewBinding(final PayModeView target, View source) {
        this.target = target;
        target.payModeImg = Utils.findRequiredViewAsType(source, R.id.pay_mode_img, "field 'payModeImg'", ImageView.class);
        target.payModeTitleTxt = Utils.findRequiredViewAsType(source, R.id.pay_mode_title_txt, "field 'payModeTitleTxt'", TextView.class);
        target.payModeDetailTxt = Utils.findRequiredViewAsType(source, R.id.pay_mode_detail_txt, "field 'payModeDetailTxt'", TextView.class);
        // The description string is used only in the error raised when the id cannot be found or
        // cast.
        View view = Utils.findRequiredView(source, R.id.pay_mode_selected_img, "field 'payModeSelectedImg' and method 'onViewClicked'");
        target.payModeSelectedImg = Utils.castView(view, R.id.pay_mode_selected_img, "field 'payModeSelectedImg'", ImageView.class);
        this.payModeSelectedImgView = view;
        // Taps go through a debouncing listener, which suppresses rapid repeats before
        // onViewClicked is called.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PayModeView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is nulled before the fields, which is what makes a repeated unbind fail at the
        // check above.
        this.target = null;
        target.payModeImg = null;
        target.payModeTitleTxt = null;
        target.payModeDetailTxt = null;
        target.payModeSelectedImg = null;
        this.payModeSelectedImgView.setOnClickListener(null);
        this.payModeSelectedImgView = null;
    }
}
