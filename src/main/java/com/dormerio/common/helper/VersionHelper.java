/*
 * Checks for a new app version and drives the upgrade dialogs. Both public entry points go through
 * check, which asks ApiRequests2 for the version and, when the answer arrives, shows a
 * VersionDialog in remind-or-update mode or in plain update mode. Confirming that dialog leads to
 * download, which calls the listener at once on Wi-Fi and otherwise asks for a second confirmation
 * first. The download itself is left to the caller's OnVersionDownloadListener.
 */
package com.dormerio.common.helper;

import android.app.Activity;
import android.view.View;

import com.base.util.ScreenUtils;
import com.dormerio.common.api.ApiRequests2;
import com.dormerio.common.bean.VersionData;
import com.dormerio.common.interfaces.OnVersionDownloadListener;
import com.dormerio.setting.OnVersionListener;
import com.dormerio.setting.VerisonNoWifiDialog;
import com.dormerio.setting.VersionDialog;

/**
 * 版本检测：请求 version，按结果弹出升级提示，确认后交给 listener 下载（移动网络下先确认）。
 */
public class VersionHelper {

    private static VersionHelper instance;

    public static VersionHelper getInstance() {
        if (instance == null) {
            synchronized (VersionHelper.class) {
                if (instance == null) {
                    instance = new VersionHelper();
                }
            }
        }
        return instance;
    }

    private VersionHelper() {

    }

    /**
     * 手动检测（设置页）：有更新时弹窗，无更新时提示服务器信息
     */
    public void checkVersion(Activity activity, OnVersionDownloadListener listener) {
        check(activity, false, listener);
    }

    /**
     * 启动检测（首页）：仅在需要提醒时弹窗，强制升级时不能关闭
     */
    public void checkVersionForced(Activity activity, OnVersionDownloadListener listener) {
        check(activity, true, listener);
    }

    private void check(final Activity activity, final boolean forced, final OnVersionDownloadListener listener) {
        ApiRequests2.getVersion(new OnVersionListener() {
            @Override
            public void onVersionReceived(final VersionData versionData) {
                // The answer arrives asynchronously, so if the activity is already finishing no
                // dialog is built for a window that is going away.
                if (activity.isFinishing()) {
                    return;
                }
                final VersionDialog dialog = new VersionDialog(activity);
                // Only the startup path uses showUpdateOrRemind; the settings path always uses
                // showUpdateDialog.
                if (forced) {
                    dialog.showUpdateOrRemind(versionData);
                } else {
                    dialog.showUpdateDialog(versionData);
                }
                // The first dialog is dismissed before download runs, so the mobile-network prompt
                // does not stack on top of it.
                dialog.setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        download(activity, versionData, listener);
                    }
                });
            }
        });
    }

    /**
     * Wi-Fi 下直接下载；移动网络下先弹 VerisonNoWifiDialog 确认
     */
    private void download(Activity activity, final VersionData versionData, final OnVersionDownloadListener listener) {
        // Wi-Fi is checked when the user confirms, not when the version was fetched.
        if (ScreenUtils.isWifiConnected()) {
            listener.onVersionDownload(versionData);
            return;
        }
        final VerisonNoWifiDialog dialog = new VerisonNoWifiDialog(activity);
        // Only confirm is wired to the listener, so closing this dialog any other way means no
        // download is started.
        dialog.render()
                .setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        listener.onVersionDownload(versionData);
                    }
                });
    }
}
