/*
 * A custom layout that inflates R.layout.view_vip and shows a membership level as the letter T
 * followed by the number, filling the ExtraBaseLayout<Integer> contract through setData.
 */
package com.dormerio.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;

import com.dormerio.R;

/**
 * 会员等级标识，显示为 T+等级
 */
public class VipView extends ExtraBaseLayout<Integer> {
    @BindView(R.id.vip_level_txt)
    TextView vipLevelTxt;

    public VipView(Context context) {
        super(context);
    }

    public VipView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VipView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {

    }

    @Override
    public void setData(Integer level) {
        // A null level prints as "Tnull" under string concatenation. vipLevelTxt is set only by
        // VipView_ViewBinding, so calling this before binding or after unbind throws a
        // NullPointerException.
        vipLevelTxt.setText("T" + level);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_vip;
    }
}
