/*
 * A clickable row that shows a goods item's price-related title, rendered as HTML, with an
 * optional tip; tapping it opens the item's price-related URL through the hosting activity.
 * setData controls visibility. The whole row hides when the title is empty, and only the tip hides
 * when the tip is empty.
 */
package com.dormerio.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dormerio.R;
import com.dormerio.common.activity.ExtraBaseActivity;
import com.dormerio.common.bean.GoodsInfo;

public class PriceRelativeView extends ExtraBaseLayout<GoodsInfo> {

    @BindView(R.id.price_relative_layout)
    LinearLayout priceRelativeLayout;

    @BindView(R.id.price_relative_tip_txt)
    TextView priceRelativeTipTxt;

    @BindView(R.id.price_relative_title_txt)
    TextView priceRelativeTitleTxt;

    public PriceRelativeView(Context context) {
        super(context);
    }

    public PriceRelativeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PriceRelativeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {
    }

    @Override
    public void setData(final GoodsInfo info) {
        // info must be non-null, since its getters are called right after the base call.
        super.setData(info);
        String goodsTitle = info.getPrice_relative_title();
        // Captured as final so the click listener below opens the URL given at this call.
        final String goodsUrl = info.getPrice_relative_url();
        if (TextUtils.isEmpty(goodsTitle)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        this.priceRelativeTitleTxt.setText(Html.fromHtml(goodsTitle));
        if (TextUtils.isEmpty(info.getPrice_relative_tip())) {
            this.priceRelativeTipTxt.setVisibility(GONE);
        } else {
            this.priceRelativeTipTxt.setVisibility(VISIBLE);
            this.priceRelativeTipTxt.setText(info.getPrice_relative_tip());
        }
        // Each setData call replaces the previous listener. The cast needs the view's context to
        // be an ExtraBaseActivity, or a tap throws ClassCastException.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ExtraBaseActivity) PriceRelativeView.this.getContext()).openH5(goodsUrl);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_goods_price_relative;
    }
}
