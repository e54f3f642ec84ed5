/*
 * Shows a cart coupon number as text and hides the whole coupon row when the number is zero or
 * less.
 */
package com.dormerio.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dormerio.R;

/**
 * 购物车优惠券
 */
public class CartCouponView extends ExtraBaseLayout<Integer> {
    @BindView(R.id.cart_coupon_value_txt)
    TextView cartCouponValueTxt;
    @BindView(R.id.cart_coupon_layout)
    LinearLayout cartCouponLayout;


    public CartCouponView(Context context) {
        super(context);
    }

    public CartCouponView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CartCouponView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {

    }

    @Override
    public void setData(Integer data) {
        // Zero or a negative value hides the layout; for example, 3 shows it with the text "3".
        if(data <= 0){
            cartCouponLayout.setVisibility(GONE);
        }else{
            cartCouponLayout.setVisibility(VISIBLE);

            // Concatenating with an empty string turns the number into text; passing it straight
            // to setText would treat it as a string resource id.
            cartCouponValueTxt.setText(data +"");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_cartcoupon;
    }
}
