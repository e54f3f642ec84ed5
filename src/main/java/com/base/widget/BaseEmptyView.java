/*
 * Abstract BaseLayout that also declares IEmptyView; it adds no members, and its three
 * constructors pass straight to BaseLayout's matching ones so subclasses can be built in code or
 * inflated from XML.
 */
package com.base.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.base.interfaces.IEmptyView;

/**
 * BaseLayout for the empty state.
 */
public abstract class BaseEmptyView extends BaseLayout implements IEmptyView {
    public BaseEmptyView(Context context) {
        super(context);
    }

    public BaseEmptyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseEmptyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
