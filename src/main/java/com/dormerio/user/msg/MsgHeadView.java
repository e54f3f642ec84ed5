package com.dormerio.user.msg;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.dormerio.R;
import com.dormerio.widget.ExtraBaseLayout;

/**
 * Static list header inflated from view_msghead. It reads no attributes and ignores any data
 * passed to it.
 */
public class MsgHeadView
        extends ExtraBaseLayout
{
    public MsgHeadView(Context context) {
        super(context);
    }
    
    public MsgHeadView(
            Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
    }
    
    public MsgHeadView(
            Context context, @Nullable AttributeSet attrs,
            int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }
    
    @Override
    protected
    int getLayoutId() {
        return R.layout.view_msghead;
    }
    
    @Override
    protected
    void initView(@Nullable AttributeSet attrs) {
    
    }
    
    @Override
    public
    void setData(Object data) {
    
    }
}
