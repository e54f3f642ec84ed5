/*
 * Warns about mobile data before an update: both show methods are redirected to render, which
 * applies the title, message and button texts each time before the base render.
 */
package com.dormerio.setting;

import android.content.Context;

import com.base.dialog.BaseBodyDialog;
import com.base.dialog.BaseDialog;
import com.base.dialog.TipDialog;

public class VerisonNoWifiDialog extends TipDialog {

    @Override
    public BaseBodyDialog show() {
        return render();
    }

    @Override
    public BaseDialog showWithButtons() {
        return render();
    }

    public VerisonNoWifiDialog(Context context) {
        super(context);
    }

    /**
     * Left empty because the texts are set in render instead.
     */
    @Override
    protected void initUI() {

    }

    @Override
    public TipDialog render() {
        setTitle("温馨提示")
                .setContent("当前处于移动网络环境，将会消耗一定的移动流量，是否继续更新？")
                .setConfirmText("继续更新")
                .setCancelText("取消");
        return super.render();
    }

}
