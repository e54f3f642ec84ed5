package com.dormerio.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dormerio.R;
import com.dormerio.common.bean.GoodsInfo;
import com.dormerio.common.dialog.TPriceDialog;

public class TPriceView extends ExtraBaseLayout<GoodsInfo> {

    @BindView(R.id.t_price_txt)
    TextView tPriceTxt;

    public TPriceView(Context context) {
        super(context);
    }

    public TPriceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TPriceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_t_price;
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {

        // Every tap builds a new dialog, so repeated taps can stack dialogs.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                new TPriceDialog(getContext()).show();
            }
        });
    }

    @Override
    public void setData(GoodsInfo goodsInfo) {
        // goodsInfo must not be null. The view is hidden when there is no price and shown again
        // when there is one, so a reused view follows the current item.
        if (TextUtils.isEmpty(goodsInfo.getT5_price())) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
    }
}
