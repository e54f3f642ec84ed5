/*
 * Tip dialog explaining the in-hand price as product price minus coupon minus rebate, e.g. 100 −
 * 20 − 5 = 75.
 */
package com.dormerio.common.dialog;

import android.content.Context;

import com.base.dialog.TipDialog;

/**
 * 到手价说明
 */
public class HandPriceDialog extends TipDialog {
    public HandPriceDialog(Context context) {
        super(context);
    }

    @Override
    protected void initUI() {
        super.initUI();
        setTitle("温馨提示");
        setContent("到手价：商品价格-优惠券值-返利值 ")
                .setConfirmText("好的");
    }
}
