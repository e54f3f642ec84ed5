/*
 * Registration-success tip that back presses and outside taps cannot dismiss, offering to decline
 * or go.
 */
package com.dormerio.common.dialog;

import android.content.Context;
import android.graphics.Color;

import com.base.dialog.TipDialog;

/**
 * 注册成功弹框
 */
public class RegisterDialog extends TipDialog {


    public RegisterDialog(Context context) {
        super(context);
    }

    @Override
    protected void initUI() {
        super.initUI();
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setTitle("注册成功");
        setTitleColor(Color.parseColor("#ff2b70"));

        setCancelText("不用了");
        setConfirmText("前往");
    }

    /**
     * Sets the message, then returns whatever the base render() returns.
     */
    public TipDialog setMessageAndShow(String message) {
        setContent(message);
        return super.render();
    }
}
