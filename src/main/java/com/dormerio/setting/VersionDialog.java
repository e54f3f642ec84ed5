/*
 * Shows an app-update prompt built on TipDialog from a VersionData whose hasNewVersion flag must
 * equal 1 before any dialog appears. initUI makes the dialog non-cancelable, so the user can leave
 * it only through its buttons. showUpdateOrRemind shows nothing unless the version info asks for a
 * reminder, and it offers a cancel button only when the update is not forced. showUpdateDialog
 * always shows both buttons, and when there is no new version it shows the server message as a
 * toast instead.
 */
package com.dormerio.setting;

import android.content.Context;
import android.view.Gravity;

import com.base.dialog.TipDialog;
import com.base.util.JsonUtil;
import com.base.util.LogUtil;
import com.base.util.ToastUtil;
import com.dormerio.common.bean.VersionData;
import com.dormerio.common.bean.VersionInfo;

/**
 * 更新提示
 */

public class VersionDialog extends TipDialog {

    public VersionDialog(Context context) {
        super(context);
    }

    @Override
    protected void initUI() {
        setContentGravity(Gravity.LEFT);
        // Neither outside taps nor the back key close the dialog, so a forced update that has only
        // a confirm button cannot be dismissed.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

    /**
     * 展示是否有更新--仅在需要提醒时弹窗
     */
    public TipDialog showUpdateOrRemind(VersionData data){
        LogUtil.info(simpleName,"VersionDialog data:"+ JsonUtil.toJson(data));
        // Any value other than 1, such as 0 or 2, counts as no update, and the method returns
        // without showing anything.
        if (data.getHasNewVersion() !=1){
            return this;
        }

        LogUtil.info(simpleName,"VersionDialog data "+data.getHasNewVersion());
        // info is used without a null check, so a response with the flag set to 1 must carry
        // detail info.
        VersionInfo info = data.getNewVersionDetailInfos();
        setTitle(info.getTitle())
                .setContent(info.getMsg())
                .setContentLineSpacing(0,1.4F);
        // When isRemind is false, the title and content are set but the dialog is never shown.
        if (info.isRemind()){//是否提醒
            if (info.isForce()){//强制升级
                setConfirmText("立即升级")
                        .showWithButtons();
            }else {//非强制升级
                setConfirmText("立即升级")
                        .setCancelText("残忍拒接")
                        .showWithButtons();
            }
        }

        return this;
    }

    /**
     * 展示是否有更新--无更新时提示信息
     */
    public TipDialog showUpdateDialog(VersionData data){
        LogUtil.info(simpleName,"VersionDialog data:"+ JsonUtil.toJson(data));
        // Unlike showUpdateOrRemind, this path tells the user why no dialog appears.
        if (data.getHasNewVersion() !=1){
            ToastUtil.show(data.getMsg());
            return this;
        }

        LogUtil.info(simpleName,"VersionDialog data "+data.getHasNewVersion());

        VersionInfo info = data.getNewVersionDetailInfos();
        setTitle(info.getTitle())
                .setContent(info.getMsg())
                .setContentLineSpacing(0,1.4F);
        // isRemind and isForce are not read on this path, so even a forced update gets a cancel
        // button here.
        setConfirmText("立即升级")
                .setCancelText("残忍拒接")
                .showWithButtons();

        return this;
    }
}
