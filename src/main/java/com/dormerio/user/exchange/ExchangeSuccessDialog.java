/*
 * Tip dialog with a "好的" confirm button that cannot be closed by tapping outside it.
 */
package com.dormerio.user.exchange;

import android.content.Context;

import com.base.dialog.TipDialog;

// 兑换成功提示
public class ExchangeSuccessDialog extends TipDialog {

    public ExchangeSuccessDialog(Context context) {
        super(context);
    }

    @Override
    protected void initUI() {
        dialog.setCanceledOnTouchOutside(false);

        setConfirmText("好的");
    }
}
