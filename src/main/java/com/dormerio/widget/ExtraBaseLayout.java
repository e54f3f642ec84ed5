/*
 * Abstract generic base for the BaseLayout views in this package, passing the three view
 * constructors through. Subclasses that extend it without a type argument, such as CashModeView,
 * get setData(Object).
 */
package com.dormerio.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.base.widget.BaseLayout;

/**
 * @description 自定义BaseLayout
 */

public abstract class ExtraBaseLayout<T> extends BaseLayout<T> {

    public ExtraBaseLayout(Context context) {
        super(context);
    }

    public ExtraBaseLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtraBaseLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
