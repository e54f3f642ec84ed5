package com.dormerio.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;

import com.dormerio.R;

/**
 * 列表上方的提示条
 */
public class TipView extends ExtraBaseLayout<String> {
    @BindView(R.id.tip_txt)
    TextView tipTxt;

    public TipView(Context context) {
        super(context);
    }

    public TipView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TipView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {

    }

    @Override
    public void setData(String tip) {
        tipTxt.setText(tip);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_tip;
    }
}
