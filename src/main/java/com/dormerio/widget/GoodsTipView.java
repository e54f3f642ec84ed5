/*
 * Shows a title and hint in an inner Tip2View. The text comes first from XML attributes at
 * inflation and can then be replaced by an AdInfo. Empty or missing values never overwrite text
 * that is already set, so the XML text stays as a fallback when the ad data lacks a field.
 */
package com.dormerio.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;

import butterknife.BindView;

import com.dormerio.R;
import com.dormerio.common.bean.AdInfo;

/**
 * 商品提示控件
 */

public class GoodsTipView extends ExtraBaseLayout<AdInfo> {
    @BindView(R.id.goods_tip_2_view)
    Tip2View goodsTip2View;

    public GoodsTipView(Context context) {
        super(context);
    }

    public GoodsTipView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsTipView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_goodstip;
    }

    @Override
    protected void initView(@Nullable AttributeSet attrs) {
        // These start empty so that, when there are no attributes, neither setter below is called.
        String title = "";
        String hint = "";
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs
                    , R.styleable.GoodsTipView, 0, 0);
            // indices into R.styleable.GoodsTipView
            title = typedArray.getString(1);
            hint = typedArray.getString(0);
            typedArray.recycle();
        }
        // getString returns null for an unset attribute, and TextUtils.isEmpty treats null like an
        // empty string, so unset attributes are skipped.
        if (!TextUtils.isEmpty(title)) {
            goodsTip2View.setTitle("" + title);
        }
        if (!TextUtils.isEmpty(hint)) {
            goodsTip2View.setHint("" + hint);
        }
    }

    @Override
    public void setData(AdInfo adInfo) {
        // A null AdInfo leaves the current title and hint unchanged.
        if (adInfo == null) {
            return;
        }

        String title = adInfo.getTitle();
        if (!TextUtils.isEmpty(title)) {
            goodsTip2View.setTitle("" + title);
        }
        String hint = adInfo.getTip();
        if (!TextUtils.isEmpty(hint)) {
            goodsTip2View.setHint("" + hint);
        }
    }

}
