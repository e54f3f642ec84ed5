/*
 * Confirmation dialog asking the user to approve a log file upload for troubleshooting;
 * SettingActivity renders it and attaches the confirm action.
 */
package com.dormerio.setting;

import android.content.Context;

import com.base.dialog.TipDialog;

/***
 * 上传日志
 */
public class LogUploadDialog extends TipDialog{
    public LogUploadDialog(Context context) {
        super(context);
    }

    @Override
    protected void initUI() {
        dialog.setCanceledOnTouchOutside(false);
        setContent("请问您确定要上传日志文件，进行问题排查")
                .setConfirmText("确定")
                .setCancelText("取消");
    }
}
