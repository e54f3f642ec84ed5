/*
 * Failure dialog shown after permissions are refused. It reuses TipDialog with its own layout,
 * sets a preset title and button texts, and adds a tip link that opens a permission help page
 * under the configured base URL.
 */
package com.base.permission;

import android.content.Context;
import android.view.View;

import com.base.R;
import com.base.activity.BaseActivity;
import com.base.device.ApiClient;
import com.base.dialog.TipDialog;

/**
 * 权限弹窗
 */
public class PermissionFailDialog extends TipDialog {

    public PermissionFailDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_permission_fail;
    }

    @Override
    protected void initUI() {
        super.initUI();
        setTip("权限获取失败时解决方案>>").setTitle("授权失败").setCancelText("取消").setConfirmText("再次授权");

        // The click handler casts the dialog's context to BaseActivity, so the dialog must be
        // created with one.
        setTipClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) getContext()).openUrl(ApiClient.getInstance().getDomainConfig().getBaseUrl() + "/html/permission_deal.html");

            }
        });
    }
}
