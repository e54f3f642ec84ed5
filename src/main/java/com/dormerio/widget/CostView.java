/*
 * A cost view with no behaviour of its own. It only supplies the view_cost layout id, and initView
 * and setData do nothing, so all content comes from that layout.
 */
package com.dormerio.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.dormerio.R;

/**
 * @explain 费用
 */

public class CostView extends ExtraBaseLayout {

    public CostView(Context context) {
        super(context);
    }

    public CostView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CostView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {

    }

    @Override
    public void setData(Object obj) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_cost;
    }
}
