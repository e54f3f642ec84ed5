/*
 * Shows a product's hand price and its struck-through current price, and opens a HandPriceDialog
 * when tapped. onCreateView chooses the layout, which a layout attribute may replace. initView
 * then applies optional colors and the strike-through style, and setData fills in the two prices.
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
import com.dormerio.common.dialog.HandPriceDialog;

public class HandPriceView extends ExtraBaseCustomLayout<GoodsInfo> {
    @BindView(R.id.hand_price_txt)
    TextView handPriceTxt;
    @BindView(R.id.hand_price_tip_txt)
    TextView handPriceTipTxt;
    @BindView(R.id.promotion_price_txt)
    TextView promotionPriceTxt;

    public HandPriceView(Context context) {
        super(context);
    }

    public HandPriceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HandPriceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View onCreateView(@Nullable AttributeSet attrs) {
        // Attribute index 1 may name a replacement layout. When it is absent or not positive, the
        // default view_hand_price is inflated. The view is inflated without attaching it, so the
        // base class decides where it goes.
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.HandPriceView);

            if (typedArray.hasValue(1)) {
                mLayoutResId = typedArray.getResourceId(1, 0);
            }

            typedArray.recycle();
        }

        View view;
        if (mLayoutResId > 0) {
            view = LayoutInflater.from(getContext()).inflate(mLayoutResId, this, false);
        } else {
            view = LayoutInflater.from(getContext()).inflate(R.layout.view_hand_price, this, false);
        }
        return view;
    }

    @Override
    public void initView(@Nullable AttributeSet attrs) {
        int handPriceTxtColor = 0;
        int handPriceTipTxtColor = 0;

        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.HandPriceView, 0, 0);

            // Indices 0 and 2 hold the price and tip colors, with 0 as the not-set default.
            handPriceTxtColor = typedArray.getColor(0, 0);
            handPriceTipTxtColor = typedArray.getColor(2, 0);

            typedArray.recycle();
        }

        // 0 means no color was given. Colors with the top alpha bit set, which are
        // negative ints, count as set. Fully transparent black cannot be chosen.
        if (handPriceTxtColor != 0) {
            handPriceTxt.setTextColor(handPriceTxtColor);
        }


        if (handPriceTipTxtColor != 0) {
            handPriceTipTxt.setTextColor(handPriceTipTxtColor);
        }


        // setFlags replaces every paint flag with only the strike-through flag, which turns
        // anti-aliasing off, so the next line turns it back on.
        promotionPriceTxt.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        promotionPriceTxt.getPaint().setAntiAlias(true);


        // The listener covers the whole view, so a tap anywhere on it creates and shows a new
        // dialog each time.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                HandPriceDialog dialog = new HandPriceDialog(getContext());
                dialog.show();
            }
        });
    }

    @Override
    public void setData(GoodsInfo info) {
        // info must not be null; GoodsView calls this only after its own null check. A hand price
        // of 9.9 shows as ￥9.9, and a promotion price of 19.9 shows as 现价￥19.9.
        handPriceTxt.setText("￥" + info.getHand_price());
        promotionPriceTxt.setText("现价￥" + info.getPromotion_price());
    }
}
