package com.dormerio.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;

import com.dormerio.R;
import com.dormerio.common.bean.GoodsInfo;

/**
 * 商品优惠券：券面值为 0 时隐藏
 */
public class CouponView extends ExtraBaseLayout<GoodsInfo> {
    @BindView(R.id.coupon_txt)
    TextView couponTxt;

    public CouponView(Context context) {
        super(context);
    }

    public CouponView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CouponView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {

    }

    @Override
    public void setData(GoodsInfo data) {
        if (data.getCoupon_value() <= 0) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            couponTxt.setText(data.getCoupon_value() + "元券");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_coupon;
    }
}
