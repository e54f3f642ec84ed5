/*
 * Binds the star view's icon and count text to its fields by id, and unbind nulls them again. No
 * click handling is wired here, and a second unbind throws.
 */
package com.dormerio.main.burst.burstDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dormerio.R;

public class BurstStarView_ViewBinding implements Unbinder {
    private BurstStarView target;

    @UiThread
    public BurstStarView_ViewBinding(BurstStarView target) {
        this(target, target);
    }

    @UiThread
    public BurstStarView_ViewBinding(BurstStarView target, View source) {
        this.target = target;

        // Both ids must exist in the inflated layout with these types, or construction fails.
        target.starImg = Utils.findRequiredViewAsType(source, R.id.star_img, "field 'starImg'", ImageView.class);
        target.starTxt = Utils.findRequiredViewAsType(source, R.id.star_txt, "field 'starTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BurstStarView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.starImg = null;
        target.starTxt = null;
    }
}
