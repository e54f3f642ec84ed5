/*
 * Sets up a TipDialog that cannot be dismissed by touching outside and whose confirm button reads
 * 好的.
 */
package com.dormerio.user.assets.withdraw;

import android.content.Context;

import com.base.dialog.TipDialog;

public class WithdrawSuccessDialog extends TipDialog {

    public WithdrawSuccessDialog(Context context) {
        super(context);
    }

    @Override
    protected void initUI() {
        dialog.setCanceledOnTouchOutside(false);
        setConfirmText("好的");
    }
}
