/*
 * Shows a positive integer coupon value and hides itself for zero or less; unlike the other
 * widgets here, it extends BaseLayout directly.
 */
package com.dormerio.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.widget.BaseLayout;
import com.dormerio.R;

public class ShareCouponView extends BaseLayout<Integer> {

    @BindView(R.id.share_coupon_layout)
    LinearLayout shareCouponLayout;

    @BindView(R.id.share_coupon_value_txt)
    TextView shareCouponValueTxt;

    public ShareCouponView(Context context) {
        super(context);
    }

    public ShareCouponView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ShareCouponView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {
    }

    @Override
    public void setData(Integer data) {
        // A null value throws on unboxing, and 0 or a negative value hides the view; a value of 5
        // makes it visible and shows "5".
        if (data.intValue() <= 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // Concatenating with "" turns the Integer into its decimal text.
        this.shareCouponValueTxt.setText("" + data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_share_coupon;
    }
}
