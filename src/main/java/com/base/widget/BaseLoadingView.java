/*
 * Abstract bridge that joins the layout-inflating BaseLayout to the ILoadingView contract. The raw
 * BaseLayout type makes setData take Object. The constructors only forward, so inflation and
 * initView still happen in BaseLayout.
 */
package com.base.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.base.interfaces.ILoadingView;

public abstract class BaseLoadingView extends BaseLayout implements ILoadingView {

    public BaseLoadingView(Context context) {
        super(context);
    }

    public BaseLoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseLoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
