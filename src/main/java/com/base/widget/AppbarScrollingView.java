/*
 * A LinearLayout subclass that adds no behaviour of its own. Its three constructors only forward
 * to the matching LinearLayout constructors, so it can be created in code or inflated from XML.
 */
package com.base.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AppbarScrollingView extends LinearLayout {

    public AppbarScrollingView(Context context) {
        super(context);
    }

    public AppbarScrollingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AppbarScrollingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
