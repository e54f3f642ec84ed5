/*
 * Binds AdView's page player field from the view's own children; unbind clears it and may run only
 * once.
 */
package com.dormerio.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.widget.PagePlay;
import com.dormerio.R;

public class AdView_ViewBinding implements Unbinder {
    private AdView target;

    @UiThread
    public AdView_ViewBinding(AdView target) {
        // The custom view is its own source, since the player lives inside it.
        this(target, target);
    }

    @UiThread
    public AdView_ViewBinding(AdView target, View source) {
        this.target = target;

        target.adPagePlay = Utils.findRequiredViewAsType(source, R.id.ad_page_play, "field 'adPagePlay'", PagePlay.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdView target = this.target;
        // Calling unbind twice throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.adPagePlay = null;
    }
}
