/*
 * Runs the settings screen: init fills the menu rows from login state, user prefs, app config and
 * stored flags, and onViewClicked routes each row's click to an action. Version checks and log
 * uploads first go through PermissionManager, then continue inside nested callbacks; the log
 * upload dialog opens only after repeated granted taps, tracked in logTapCount. A version download
 * stores its progress dialog in versionDownloadDialog, and the two EventBus handlers update or
 * close that dialog as download events arrive on the main thread.
 */
package com.dormerio.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.config.AppConfig;
import com.base.dialog.TipDialog;
import com.base.download.DownloadConstants;
import com.base.download.DownloadInfoHolder;
import com.base.enumerate.PermissionEntryEnum;
import com.base.interfaces.IBasePresenter;
import com.base.permission.OnGrantedPermissionListener;
import com.base.permission.PermissionManager;
import com.base.util.LogUtil;
import com.base.util.ScreenUtils;
import com.base.util.SpUtil;
import com.base.util.ToastUtil;
import com.base.widget.BtnView;
import com.base.widget.MenuView;
import com.dormerio.R;
import com.dormerio.common.activity.ExtraBaseActivity;
import com.dormerio.common.api.ApiRequests2;
import com.dormerio.common.api.WebUrls;
import com.dormerio.common.bean.VersionData;
import com.dormerio.common.event.ExitEvent;
import com.dormerio.common.helper.ConfigHelper;
import com.dormerio.common.helper.LoginHelper;
import com.dormerio.common.helper.PushHelper;
import com.dormerio.common.helper.UserPrefs;
import com.dormerio.common.helper.VersionHelper;
import com.dormerio.common.interfaces.OnAPIListener;
import com.dormerio.common.interfaces.OnVersionDownloadListener;
import com.dormerio.common.service.VersionDownloadService;
import com.dormerio.setting.permission.PermissionActivity;
import com.dormerio.test.debug.DebugActivity;
import com.dormerio.user.editInfo.EditInfoActivity;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/***
 * 设置
 */
public class SettingActivity extends ExtraBaseActivity {

    /**
     * These view fields are filled by SettingActivity_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.setting_exit_btn_view)
    BtnView settingExitBtnView;
    @BindView(R.id.setting_nick_menu_view)
    MenuView settingNickMenuView;
    @BindView(R.id.setting_good_comment_menu_view)
    MenuView settingGoodCommentMenuView;
    @BindView(R.id.setting_protocal_menu_view)
    MenuView settingProtocalMenuView;
    @BindView(R.id.setting_cache_menu_view)
    MenuView settingCacheMenuView;
    @BindView(R.id.setting_version_menu_view)
    MenuView settingVersionMenuView;
    @BindView(R.id.setting_tjh_layout)
    LinearLayout settingTjhLayout;
    @BindView(R.id.setting_debug_menu_view)
    MenuView settingDebugMenuView;
    @BindView(R.id.setting_push_menu_view)
    MenuView settingPushMenuView;
    @BindView(R.id.setting_permission_menu_view)
    MenuView settingPermissionMenuView;

    /**
     * Holds the last download dialog created by a version check; it stays null until then, and
     * both event handlers read it.
     */
    private VerisonDownloadDialog versionDownloadDialog;
    /**
     * Counts permission-granted taps on the tjh row and is reset to 0 when the upload dialog
     * opens.
     */
    private int logTapCount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // 退出按钮
        if (LoginHelper.getInstance().isLoggedIn()) {
            settingExitBtnView.setVisibility(View.VISIBLE);
        } else {
            settingExitBtnView.setVisibility(View.GONE);
        }


        // 用户昵称
        settingNickMenuView.getDetailView().setText(UserPrefs.getInstance().getUserName());
        // 版本号
        settingVersionMenuView.getDetailView().setText("V" + ScreenUtils.getVersionName());
        // 清理缓存
        settingCacheMenuView.getDetailView().setText("" + ConfigHelper.getInstance().getCacheSize());

        // The debug row appears only when AppConfig.enabled is set, and then shows the current
        // environment's message.
        if (AppConfig.enabled) {
            settingDebugMenuView.setVisibility(View.VISIBLE);
            settingDebugMenuView.getDetailView().setText("" + AppConfig.env.getMsg());
        } else {
            settingDebugMenuView.setVisibility(View.GONE);
        }

        // A missing value defaults to "0", and "0" means push is on, so the switch shows enabled
        // until the user turns it off.
        String pushSwitch = SpUtil.getString("push_switch", "0");
        LogUtil.info(TAG, "pushSwitch:" + pushSwitch);
        if ("0".equals(pushSwitch)) {
            settingPushMenuView.setSwitchStatus(true);
        } else {
            settingPushMenuView.setSwitchStatus(false);
        }


    }

    @Override
    public IBasePresenter createPresenter() {
        return null;
    }

    /**
     * Exit button handler: the session ends only from the dialog's confirm button; cancel leaves
     * everything as it was.
     */
    @OnClick(R.id.setting_exit_btn_view)
    public void onViewClicked() {
        new TipDialog(activity)
                .setContent("确定要退出吗？")
                .setContentGravity(Gravity.CENTER)
                .setConfirmText("确定")
                .setCancelText("取消")
                .setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        settingExitBtnView.setVisibility(View.GONE);
                        // Logout happens before ExitEvent is posted, so any handler that checks
                        // the login state already sees the user as logged out.
                        UserPrefs.getInstance().logout();
                        EventBus.getDefault().post(new ExitEvent());
                        finish();
                    }
                })
                .showWithButtons();
    }

    @OnClick({
            R.id.setting_nick_menu_view,
            R.id.setting_good_comment_menu_view,
            R.id.setting_protocal_menu_view,
            R.id.setting_cache_menu_view,
            R.id.setting_version_menu_view,
            R.id.setting_tjh_layout,
            R.id.setting_debug_menu_view,
            R.id.setting_push_menu_view,
            R.id.setting_permission_menu_view,
            R.id.setting_protocal_privacy_menu_view})
    public void onViewClicked(View view) {
        // Each case matches one id from the annotation; an id added to the annotation without a
        // case here is silently ignored.
        switch (view.getId()) {
            case R.id.setting_nick_menu_view:// 编辑信息
                // For a user who is not logged in, tapping this row does nothing.
                if (LoginHelper.getInstance().isLoggedIn()) {
                    launchActivity(EditInfoActivity.class);
                }

                break;
            case R.id.setting_good_comment_menu_view:// 评价我们
                openH5(WebUrls.goodCommentTaskUrl());
                break;
            case R.id.setting_protocal_menu_view:// 用户协议
                openH5(WebUrls.userProtocolUrl());
                break;
            case R.id.setting_protocal_privacy_menu_view:// 隐私协议
                openH5(WebUrls.privacyProtocolUrl());
                break;

            case R.id.setting_cache_menu_view:// 清理缓存
                // The cache size is read again after clearing, so the row shows what remains.
                ConfigHelper.getInstance().clearCache();
                settingCacheMenuView.getDetailView().setText("" + ConfigHelper.getInstance().getCacheSize());
                break;
            case R.id.setting_version_menu_view:// 版本号
                // The version check starts only from the grant callback for the DOWNLOAD
                // permission entry; this code defines no path for a denial.
                PermissionManager.getInstance().requestPermissionsForEntry(activity, PermissionEntryEnum.DOWNLOAD, new OnGrantedPermissionListener() {
                    @Override
                    public void onGranted() {
                        // Removes the grant listener from the manager first, so the manager no
                        // longer holds this callback and, through it, the activity.
                        PermissionManager.getInstance().setGrantedPermissionListener(null);

                        //  升级检测
                        VersionHelper.getInstance().checkVersion(activity, new OnVersionDownloadListener() {
                            @Override
                            public void onVersionDownload(VersionData versionData) { // 下载服务下载
                                // A new dialog replaces the field on each check, so progress
                                // events always reach the newest one; once the service starts, the
                                // dialog is updated only through the onEvent handlers below.
                                versionDownloadDialog = new VerisonDownloadDialog(activity);
                                versionDownloadDialog.showVersionInfo(versionData);
                                VersionDownloadService.startDownload(activity, versionData);
                            }
                        });
                    }
                });
                break;
            case R.id.setting_tjh_layout:// 上传日志(打开权限)
                // Log upload needs the LOG permission entry; taps are counted only inside the
                // grant callback, so denied taps do not advance the counter.
                PermissionManager.getInstance().requestPermissionsForEntry(activity, PermissionEntryEnum.LOG, new OnGrantedPermissionListener() {
                    @Override
                    public void onGranted() {
                        PermissionManager.getInstance().setGrantedPermissionListener(null); // 获取到权限调用

                        // 多次点击后才弹出上传日志对话框
                        if (logTapCount <= 10) {
                            logTapCount += 1;
                            return;
                        }

                        logTapCount = 0;

                        final LogUploadDialog logDialog = new LogUploadDialog(activity);
                        // Cancel has no listener attached here, so cancelling just closes the
                        // dialog with the counter already back at 0.
                        logDialog.render()
                                .setConfirmListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The confirmation dialog closes before the file name is
                                        // built, whatever the later checks decide.
                                        logDialog.dismiss();
                                        // 获取日志文件名称
                                        String logName = LogUtil.uploadLogFromContext(activity, new Date());
                                        // 日志文件路径
                                        final String path = AppConfig.logDir + logName;
                                        LogUtil.info(TAG, "log name:" + logName + ",path:" + path);

                                        if (TextUtils.isEmpty(path)) {
                                            ToastUtil.show("文件名称异常");
                                        } else {
                                            // There are three outcomes: no network shows a toast,
                                            // mobile data asks again through
                                            // LogUploadNoWifiDialog, and Wi-Fi uploads at once.
                                            if (ScreenUtils.isNetworkConnected(activity)) {
                                                if (!ScreenUtils.isWifiConnected()) { // 移动网络
                                                    final LogUploadNoWifiDialog dialog = new LogUploadNoWifiDialog(activity);
                                                    dialog.render()
                                                            .setConfirmListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                    dialog.dismiss();
                                                                    // showLoading before the post pairs with hideLoading
                                                                    // in onFinish, which skips hiding if the activity is
                                                                    // already finishing.
                                                                    showLoading();
                                                                    ApiRequests2.postAction(path, new OnAPIListener() {
                                                                        @Override
                                                                        public void onSuccess() {
                                                                            // Success only calls the base handler; no message is
                                                                            // shown from here.
                                                                            super.onSuccess();
                                                                        }

                                                                        @Override
                                                                        public void onFinish() {
                                                                            super.onFinish();
                                                                            if (isFinishing()) return;

                                                                            hideLoading();
                                                                        }
                                                                    });
                                                                }
                                                            });
                                                } else { // wifi
                                                    showLoading();
                                                    // On Wi-Fi the upload goes straight to
                                                    // ApiRequests2.postAction, with the same loading
                                                    // handling as the mobile-data branch.
                                                    ApiRequests2.postAction(path, new OnAPIListener() {
                                                        @Override
                                                        public void onSuccess() {
                                                            super.onSuccess();
                                                        }

                                                        @Override
                                                        public void onFinish() {
                                                            super.onFinish();
                                                            if (isFinishing()) return;

                                                            hideLoading();
                                                        }
                                                    });
                                                }

                                            } else {
                                                ToastUtil.showResText(R.string.bad_network);
                                            }

                                        }
                                    }
                                });
                    }
                });


                break;
            case R.id.setting_debug_menu_view:// 调试环境
                launchActivity(DebugActivity.class);
                break;
            case R.id.setting_push_menu_view:
                // Toggle trace: a stored "0" (on) becomes "1", the switch turns off and push is
                // disabled; any other value goes back to "0" and enables push.
                String pushSwitch = SpUtil.getString("push_switch", "0");
                LogUtil.info(TAG, "pushSwitch:" + pushSwitch);
                if ("0".equals(pushSwitch)) {
                    SpUtil.putString("push_switch", "1");
                    settingPushMenuView.setSwitchStatus(false);
                    PushHelper.getInstance().disablePush(activity);
                } else {
                    SpUtil.putString("push_switch", "0");
                    settingPushMenuView.setSwitchStatus(true);
                    PushHelper.getInstance().enablePush(activity);
                }
                break;
            case R.id.setting_permission_menu_view:
                launchActivity(PermissionActivity.class);
                break;
        }
    }

    /**
     * Runs on the main thread because it changes dialog views; events that arrive while the field
     * is still null, before any version download here, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DownloadInfoHolder downloadInfoHolder) {
        if (isFinishing()) return;
        if (versionDownloadDialog != null) {
            versionDownloadDialog.updateProgress(downloadInfoHolder.getInfo());
        }
    }

    /**
     * Any DownloadConstants event closes the open download dialog, without checking which constant
     * arrived; it does nothing if no dialog exists or the dialog is already hidden.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DownloadConstants event) {
        if (isFinishing()) return;
        if (versionDownloadDialog == null || !versionDownloadDialog.isShowing()) return;
        versionDownloadDialog.dismiss();
    }
}
