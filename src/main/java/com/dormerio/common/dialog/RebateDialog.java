/*
 * Tip dialog explaining that the rebate mark means money earned once receipt of goods is
 * confirmed, with one OK button.
 */
package com.dormerio.common.dialog;

import android.content.Context;

import com.base.dialog.TipDialog;

/**
 * 返利弹框
 */
public class RebateDialog extends TipDialog {
    public RebateDialog(Context context) {
        super(context);
    }

    @Override
    protected void initUI() {
        super.initUI();
        setTitle("温馨提示");
        setContent("返：确认收货后获得的返利")
                .setConfirmText("好的");
    }
}
