/*
 * Price display for a goods item that shows a struck-through current price and a final price. When
 * the item carries a coupon, the final price is the coupon price and a coupon hint is shown. The
 * layout can be swapped through an XML attribute, as long as it still contains the three bound
 * ids.
 */
package com.dormerio.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dormerio.R;
import com.dormerio.common.bean.GoodsInfo;

public class NormalPriceView extends ExtraBaseCustomLayout<GoodsInfo> {
    @BindView(R.id.coupon_price_txt)
    TextView couponPriceTxt;
    @BindView(R.id.promotion_price_txt)
    TextView promotionPriceTxt;
    @BindView(R.id.coupon_price_tip_txt)
    TextView couponPriceTipTxt;

    /************************
     * Init
     *********************/

    public NormalPriceView(Context context) {
        super(context);
    }

    public NormalPriceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NormalPriceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public View onCreateView(@Nullable AttributeSet attrs) {
        if (attrs != null) {
            // When the attribute at index 1 is absent, mLayoutResId keeps whatever value it
            // already had.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.NormalPriceView);
            // index 1: custom layout resource
            if (typedArray.hasValue(1)) {
                mLayoutResId = typedArray.getResourceId(1, 0);
            }
            typedArray.recycle();
        }

        // Any id above 0 takes the place of the default view_normal_price layout; inflating
        // without attaching returns the new view to the caller instead of adding it here.
        if (mLayoutResId > 0) {
            return LayoutInflater.from(getContext()).inflate(mLayoutResId, this, false);
        }
        return LayoutInflater.from(getContext()).inflate(R.layout.view_normal_price, this, false);
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
        // setFlags replaces all paint flags with strike-through, so anti-aliasing is turned back
        // on in the next line.
        promotionPriceTxt.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        promotionPriceTxt.getPaint().setAntiAlias(true);
    }


    /**********************
     * Data
     *********************/

    @Override
    public void setData(GoodsInfo goodsInfo) {
        // goodsInfo must not be null; it is dereferenced without a check.
        promotionPriceTxt.setText("现价￥" + goodsInfo.getPromotion_price());
        // Example: a coupon value of 10 shows the coupon price and the hint; a coupon value of 0
        // or below shows the promotion price in both text views and hides the hint.
        if (goodsInfo.getCoupon_value()>0) {
            couponPriceTipTxt.setVisibility(VISIBLE);
            couponPriceTxt.setText("￥" + goodsInfo.getCoupon_price());
            }
        else {
            couponPriceTxt.setText("￥" + goodsInfo.getPromotion_price());
            couponPriceTipTxt.setVisibility(GONE);
        }

          }

}
