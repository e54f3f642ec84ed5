/*
 * A static row of an icon and a title, set only through XML attributes that initView reads once
 * and reset applies. setData ignores its argument and there are no setters, so a view built in
 * code shows whatever the layout defines.
 */
package com.dormerio.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dormerio.R;

public class PrivilegeView extends ExtraBaseLayout {

    @BindView(R.id.privilege_img)
    ImageView privilegeImg;

    @BindView(R.id.privilege_title_txt)
    TextView privilegeTitleTxt;
    String title = "";
    int leftImgResId = 0;

    public PrivilegeView(Context context) {
        super(context);
    }

    public PrivilegeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PrivilegeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {
        if (attrs != null) {
            // Indices are positions in the PrivilegeView styleable: 1 gives the title and 0 the
            // icon resource id.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.PrivilegeView, 0, 0);
            this.title = typedArray.getString(1);
            if (typedArray.hasValue(0)) {
                this.leftImgResId = typedArray.getResourceId(0, 0);
            }
            typedArray.recycle();
        }
        reset();
    }

    private void reset() {
        if (!TextUtils.isEmpty(this.title)) {
            this.privilegeTitleTxt.setText(this.title);
        }
        // Only positive ids are applied; 0, the default, keeps the layout's own image.
        if (this.leftImgResId > 0) {
            this.privilegeImg.setImageResource(this.leftImgResId);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_privilege;
    }

    @Override
    public void setData(Object o) {
    }
}
