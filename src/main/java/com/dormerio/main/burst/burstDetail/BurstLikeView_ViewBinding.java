/*
 * Binds the like view's icon and count text by id at construction and nulls both in unbind, which
 * may run only once. A missing id or a wrong view type fails at construction.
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

public class BurstLikeView_ViewBinding implements Unbinder {
    private BurstLikeView target;

    @UiThread
    public BurstLikeView_ViewBinding(BurstLikeView target) {
        this(target, target);
    }

    @UiThread
    public BurstLikeView_ViewBinding(BurstLikeView target, View source) {
        this.target = target;

        target.likeImg = Utils.findRequiredViewAsType(source, R.id.like_img, "field 'likeImg'", ImageView.class);
        target.likeTxt = Utils.findRequiredViewAsType(source, R.id.like_txt, "field 'likeTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BurstLikeView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call hit the check above and throw.
        this.target = null;

        target.likeImg = null;
        target.likeTxt = null;
    }
}
