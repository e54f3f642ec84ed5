/*
 * Assigns TipDialog's three text view fields from a view hierarchy and clears them again on
 * unbind. A second unbind throws, because the first one nulls the target reference.
 */
package com.base.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.R;

public class TipDialog_ViewBinding implements Unbinder {
    private TipDialog target;

    @UiThread
    public TipDialog_ViewBinding(TipDialog target, View source) {
        this.target = target;

        // Each lookup fails if the ID is missing or the view is not a TextView, and the quoted
        // field name appears in that error.
        target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'titleTxt'", TextView.class);
        target.contentTxt = Utils.findRequiredViewAsType(source, R.id.content_txt, "field 'contentTxt'", TextView.class);
        target.tipTxt = Utils.findRequiredViewAsType(source, R.id.tip_txt, "field 'tipTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TipDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTxt = null;
        target.contentTxt = null;
        target.tipTxt = null;
    }
}
