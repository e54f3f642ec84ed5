/*
 * Header view for the burst screen that inflates view_burst_head through BaseLayout's getLayoutId;
 * initView and setData do nothing, so it shows only what the layout draws.
 */
package com.dormerio.main.burst;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.base.widget.BaseLayout;
import com.dormerio.R;

public class BurstHeadView extends BaseLayout {
    public BurstHeadView(Context context) {
        super(context);
    }

    /**
     * The constructors pass straight through so the view can be inflated from XML.
     */
    public BurstHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BurstHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_burst_head;
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {

    }

    @Override
    public void setData(Object data) {

    }
}
