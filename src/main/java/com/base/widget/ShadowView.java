/*
 * Wraps the view_shadow layout and picks the background drawable for its image from the
 * shadow_type XML attribute.
 */
package com.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

import butterknife.BindView;

import com.base.R;
import com.base.R2;

public class ShadowView extends BaseLayout {
    @BindView(R2.id.shadow_img)
    ImageView shadowImg;

    public ShadowView(Context context) {
        super(context);
    }

    public ShadowView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ShadowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_shadow;
    }

    @Override
    public void setData(Object bean) {

    }

    /**
     * Type 0, which is also the default when the attribute is absent, uses shape_shadow, and type
     * 1 uses shape_shadow_bottom. Any other value, or creating the view without attributes, leaves
     * the background unchanged. shadowImg must already be bound when this runs.
     */
    @Override
    protected void initView(@Nullable AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.ShadowView, 0, 0);
            int type = ta.getInt(R.styleable.ShadowView_shadow_type, 0);
            if(type == 0){
                shadowImg.setBackgroundResource(R.drawable.shape_shadow);
            }
            if(type == 1){
                shadowImg.setBackgroundResource(R.drawable.shape_shadow_bottom);
            }
            ta.recycle();
        }

    }
}
