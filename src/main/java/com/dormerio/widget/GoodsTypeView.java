/*
 * Shows a small shop-type label for a product and hides itself for types that have no label. The
 * view starts hidden in initView. setData switches on the shop type string, which may arrive
 * either as a text label or as a numeric code, and each code shares a branch with one label.
 */
package com.dormerio.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;

import com.dormerio.R;
import com.dormerio.common.bean.GoodsInfo;

/**
 * 商品来源控件
 */

public class GoodsTypeView extends ExtraBaseLayout<GoodsInfo> {

    @BindView(R.id.goods_type_txt)
    TextView goodsTypeTxt;

    public GoodsTypeView(Context context) {
        super(context);
    }

    public GoodsTypeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsTypeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_goodstype;
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {
        setVisibility(GONE);
    }

    @Override
    public void setData(GoodsInfo goodsInfo) {
        // A null product leaves the current visibility and text unchanged.
        if (goodsInfo == null) {
            return;
        }

        // Switching on a String throws NullPointerException if getShop_type returns null. For
        // example, "1" and its paired label both show the view with that label's text. "0", its
        // paired label and any unknown value all hide the view.
        switch (goodsInfo.getShop_type()) {
            case "淘宝":
            case "0":
                setVisibility(GONE);
                break;
            case "天猫":
            case "1":
                setVisibility(VISIBLE);
                goodsTypeTxt.setText("天猫");
                break;
            case "自营":
            case "2002":
                setVisibility(VISIBLE);
                goodsTypeTxt.setText("自营");
                break;
            case "旗舰店":
            case "3002":
                setVisibility(VISIBLE);
                goodsTypeTxt.setText("旗舰店");
                break;
            default:
                setVisibility(GONE);
                break;
        }
    }
}
