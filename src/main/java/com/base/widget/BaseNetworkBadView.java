/*
 * Abstract bridge that joins the layout-inflating BaseLayout to the INetworkBadView contract. The
 * raw BaseLayout type makes setData take Object. The constructors only forward, so inflation and
 * initView still happen in BaseLayout.
 */
package com.base.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.base.interfaces.INetworkBadView;

public abstract class BaseNetworkBadView extends BaseLayout implements INetworkBadView {

    public BaseNetworkBadView(Context context) {
        super(context);
    }

    public BaseNetworkBadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseNetworkBadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
