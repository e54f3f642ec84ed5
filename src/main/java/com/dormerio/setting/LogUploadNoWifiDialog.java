/*
 * Warns that a log upload will use mobile data, with its own layout and continue/cancel buttons;
 * SettingActivity uploads only after confirm is pressed.
 */
package com.dormerio.setting;

import android.content.Context;

import com.base.dialog.TipDialog;
import com.dormerio.R;

/***
 * 上传日志
 */
public class LogUploadNoWifiDialog extends TipDialog{
    public LogUploadNoWifiDialog(Context context) {
        super(context);
    }

    @Override
    protected void initUI() {
        setTitle("温馨提示")
            .setContent("当前处于移动网络环境，将会消耗一定的移动流量，是否继续上传？")
            .setConfirmText("继续上传")
            .setCancelText("取消");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_log_upload_nowifi;
    }
}
