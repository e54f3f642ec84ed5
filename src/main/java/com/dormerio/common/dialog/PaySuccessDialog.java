/*
 * Tip dialog after payment that offers viewing orders or continuing to browse; confirming closes
 * it and opens the order list through BaiChuanHelper.
 */
package com.dormerio.common.dialog;

import android.content.Context;
import android.view.View;

import com.base.dialog.TipDialog;
import com.dormerio.common.activity.ExtraBaseActivity;
import com.dormerio.third.baiChuan.BaiChuanHelper;

/**
 * 支付成功提示
 */
public class PaySuccessDialog extends TipDialog {
    public PaySuccessDialog(Context context) {
        super(context);
    }

    @Override
    protected void initUI() {
        super.initUI();
        setTitle("温馨提示");
        setContent("您可以稍后去下单领集分宝查收订单，跟单有一定延时，或者继续逛")
                .setConfirmText("查看订单")
                .setCancelText("继续逛")
                .setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getContext() is cast to ExtraBaseActivity, so the dialog must sit on
                        // such an activity; the continue-browsing button has no listener set here.
                        dismiss();
                        BaiChuanHelper.getHelper().showMyOrders((ExtraBaseActivity) getContext());
                    }
                });

    }
}
