/*
 * Abstract generic subclass of BaseCustomLayout that passes all three standard view constructors
 * through unchanged. It adds a protected layout resource id field, mLayoutResId, which starts at
 * 0.
 */
package com.dormerio.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.base.widget.BaseCustomLayout;

/**
 * @description 自定义BaseLayout
 */

public abstract class ExtraBaseCustomLayout<T> extends BaseCustomLayout<T> {

    protected int mLayoutResId = 0;

    public ExtraBaseCustomLayout(Context context) {
        super(context);
    }

    public ExtraBaseCustomLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtraBaseCustomLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
