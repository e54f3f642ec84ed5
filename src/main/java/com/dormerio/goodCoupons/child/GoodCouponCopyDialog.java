/*
 * Tip dialog titled "是否复制？" with a "确定" confirm button; GoodCouponsAdapter supplies the content
 * and the confirm action.
 */
package com.dormerio.goodCoupons.child;

import android.content.Context;

import com.base.dialog.TipDialog;

/**
 * 弹出层是否复制
 */
public class GoodCouponCopyDialog extends TipDialog {
    public GoodCouponCopyDialog(Context context) {
        super(context);
    }

    @Override
    protected void initUI() {
       setTitle("是否复制？")
               .setConfirmText("确定");
    }
}
