/*
 * Builds the settings screen. initData resets the tap counter and wires each row in turn: version
 * check, cache clearing, the agreement page, a hidden log dump and logout. The version check sends
 * the installed version code, stores the offered version name in preferences and opens an update
 * dialog. Accepting that dialog downloads the package to a path rebuilt from the stored name and
 * starts installation when the download succeeds. Logout goes through the SDK's LoginService, and
 * on success it clears the local session and hides the logout row.
 */
package com.dormerio.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.login.LoginService;
import com.alibaba.sdk.android.login.callback.LogoutCallback;
import com.dormerio.R;
import com.dormerio.b.UpdateDialog;
import com.dormerio.common.AppConstants;
import com.dormerio.common.UrlConfig;
import com.dormerio.d.DataManager;
import com.dormerio.d.DownloadCallback;
import com.dormerio.d.DownloadService;
import com.dormerio.d.HttpClient;
import com.dormerio.d.ResponseCallback;
import com.dormerio.e.CacheUtils;
import com.dormerio.e.JsonParser;
import com.dormerio.e.KeyboardUtil;
import com.dormerio.e.Logger;
import com.dormerio.e.NetworkUtil;
import com.dormerio.e.PrefsUtil;
import com.dormerio.e.SessionUtils;
import com.dormerio.e.ToastUtil;
import com.dormerio.entity.NewVersionDetails;
import com.dormerio.entity.NewVersionDetails.NewVersionDetail;
import com.dormerio.entity.NewVersionDetails.NewVersionDetail.NewVersionDetailInfos;

import java.io.File;
import java.util.Date;
import java.util.HashMap;

/**
 * 设置界面
 */
public class SettingActivity extends BaseActivity {


    private LinearLayout versionLayout;
    private TextView versionText;
    private LinearLayout clearCacheLayout;
    TextView agreementText;
    private LinearLayout agreementLayout;
    /**
     * Counts taps on the hidden log view; initData sets it to zero and nothing here lowers it
     * otherwise.
     */
    int clickCount = 0;

    private View logPrintView;
    /**
     * Assigned in initLogout, which must run before setLogoutVisible uses it.
     */
    private LinearLayout logoutLayout;

    /**
     * 新版本apk在APK_DIR中的路径
     */
    private String getApkPath() {
        // Reads the name saved by checkVersion; only its last path segment is appended to APK_DIR,
        // e.g. a stored "x/y/app.apk" gives APK_DIR + "app.apk".
        String name = PrefsUtil.getString(this, "newversion_name");
        // With no stored name, the null is concatenated as the literal text null.
        if (name != null) {
            name = new File(name).getName();
        }
        return AppConstants.APK_DIR + name;
    }

    /**
     * 显示更新对话框
     */
    final void showUpdateDialog(String title, String msg, boolean isForce) {

        Logger.log(tag, "title:" + title + ",msg:" + msg);
        // A new dialog is built on every call, and only the non-forced variant gets a cancel
        // handler here.
        final UpdateDialog dialog = new UpdateDialog(this);

        if (isForce) {//强制更新
            dialog.showForced(title, msg);
        } else {
            dialog.show(title, msg);
            dialog.setNegativeListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    dialog.close();
                }
            });
        }

        dialog.setPositiveListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog is closed and the cache cleared before the download starts.
                dialog.close();
                CacheUtils.clear();
                // getApkPath is read again here and in onSuccess, so both reads use whatever name
                // preferences hold at that moment.
                DownloadService.getInstance().download(UrlConfig.getApkDownloadUrl(), getApkPath(), new DownloadCallback() {

                    @Override
                    public void onProgress(long totalSize, long currentSize, long speed) {

                        Logger.log(tag, "downloadApk totalSize:" + totalSize + ",currentSize:" + currentSize + ",speed:" + speed);
                    }

                    @Override
                    public void onSuccess(String response) {

                        Logger.log(tag, "downloadApk onSuccess");
                        Logger.log(tag, "install apk path:" + getApkPath());
                        // Installation starts from the same path the download was written to,
                        // recomputed from preferences.
                        KeyboardUtil.installApk(SettingActivity.this, getApkPath());

                    }


                    @Override
                    public void onFailure(Throwable error) {

                        // A failed download is only logged, and the user sees no message.
                        Logger.log(tag, "downloadApk onFailure:" + error.toString());
                    }
                });


            }
        });

    }

    /**
     * 设置退出登陆按钮是否显示
     */
    final void setLogoutVisible(boolean visible) {

        if (visible) {
            logoutLayout.setVisibility(View.VISIBLE);
        } else {
            logoutLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 连续点击打印log
     */
    private void bindLogPrint() {

        logPrintView = findViewById(R.id.log_print_view);
        logPrintView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                clickCount++;
                // The dump starts at the tenth tap, when clickCount reaches 10, and every later
                // tap passes this check again.
                if (clickCount > 9) {
                    Logger.dumpLog(SettingActivity.this, new Date());
                    ToastUtil.show("log输出成功");
                }
            }
        });

    }

    /**
     * 清除缓存
     */
    private void initClearCache() {

        clearCacheLayout = (LinearLayout) findViewById(R.id.clear_cache);
        clearCacheLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // The three clears run in order inside one try, so an exception in one skips the
                // rest, but the tip below still shows.
                try {
                    DataManager.getInstance(SettingActivity.this).clear();
                    CacheUtils.clear();
                    Logger.clearLog(SettingActivity.this, 1);

                } catch (Exception e) {

                }
                ToastUtil.show(getResources().getString(R.string.clear_cache_tip));
            }
        });
    }

    /**
     * 退出登陆
     */
    private void initLogout() {

        // The try covers both the listener wiring and the session query; if either throws, the row
        // keeps the visibility it has from the layout.
        try {
            logoutLayout = (LinearLayout) findViewById(R.id.logout);
            logoutLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Logout is attempted only while a connection exists; otherwise only the
                    // no-network tip is shown.
                    if (NetworkUtil.isConnected(SettingActivity.this)) {
                        logout();
                    } else {
                        //无网络提示
                        ToastUtil.show(R.string.no_network_tip);
                    }

                }
            });

            // Row visibility follows the SDK session as it stands when the screen is set up.
            if (AlibabaSDK.getService(LoginService.class).getSession().isLogin()) {

                setLogoutVisible(true);
            } else {

                setLogoutVisible(false);
            }
        } catch (Exception e) {

        }


    }

    /**
     * 注册协议
     */
    private void initAgreement() {

        agreementText = (TextView) findViewById(R.id.agreement_text);
        agreementLayout = (LinearLayout) findViewById(R.id.agreement);
        agreementLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (NetworkUtil.isConnected(SettingActivity.this)) {
                    // The row's displayed label becomes the page title, and the agreement URL is
                    // built with an empty argument.
                    H5Activity.start(SettingActivity.this,
                            agreementText.getText().toString(),
                            UrlConfig.getAgreementUrl(""));
                } else {
                    //无网络提示
                    ToastUtil.show(R.string.no_network_tip);
                }


            }
        });
    }

    /**
     * 设置版本
     */
    private void initVersion() {

        versionLayout = (LinearLayout) findViewById(R.id.version);
        versionText = (TextView) findViewById(R.id.version_text);
        // Shows V followed by the installed version name, e.g. V1.2.0 for version name 1.2.0.
        versionText.setText("V" + KeyboardUtil.getVersionName(this));
        versionLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                checkVersion();
            }
        });
    }

    /**
     * 检查版本是否最新
     */
    final void checkVersion() {

        HashMap<String, String> params = new HashMap<String, String>();
        // The installed version code is sent under the key versioncode so the server can decide
        // whether a newer one exists.
        params.put("versioncode", KeyboardUtil.getVersionCode(this));

        HttpClient.getInstance(this).request(UrlConfig.getNewVersionUrl(), params, new ResponseCallback() {

            @Override
            public void onSuccess(int statusCode, String response) {

                Logger.log(tag, "loadNewVersion onLoadSuccess:" + response);

                // Only null is checked here; other bad bodies reach the parser and, if it yields
                // null, get the same tip.
                if (response == null) {
                    ToastUtil.show(R.string.load_deafult_tip);
                } else {
                    NewVersionDetails newVersionDetails = JsonParser.parse(NewVersionDetails.class, response);
                    if (newVersionDetails == null) {
                        ToastUtil.show(R.string.load_deafult_tip);
                    } else {
                        NewVersionDetail newVersionDetail = newVersionDetails.getNewVersionDetail();
                        // A missing detail object is reported with the top-level error message
                        // before the error code is checked.
                        if (newVersionDetail == null) {
                            ToastUtil.show(newVersionDetails.getError_message());
                        } else {
                            switch (newVersionDetails.getError_code()) {
                                case 0:
                                    // A hasNewVersion of 1 means an update is offered; any other
                                    // value shows the server's up-to-date message.
                                    if (newVersionDetail.getHasNewVersion() == 1) {
                                        Logger.log(tag, "has new version");
                                        NewVersionDetailInfos newVersionDetailInfos = newVersionDetail.getNewVersionDetailInfos();

                                        // Saved before the dialog opens because getApkPath reads
                                        // it back once the user accepts the download.
                                        PrefsUtil.putString(SettingActivity.this, "newversion_name", newVersionDetailInfos.getVersionName());

                                        Logger.log(tag, "newversion_name:" + PrefsUtil.getString(SettingActivity.this, "newversion_name"));

                                        // The reply can arrive after the user has left the screen,
                                        // so the dialog is skipped while the activity is
                                        // finishing.
                                        if (!isFinishing()) {
                                            showUpdateDialog(newVersionDetailInfos.getTitle(), newVersionDetailInfos.getMsg(), newVersionDetailInfos.isForce());

                                        }

                                    } else {

                                        //版本已经最新
                                        ToastUtil.show(newVersionDetail.getMsg());
                                    }
                                    break;
                                default:
                                    ToastUtil.show(newVersionDetails.getError_message());
                                    break;
                            }
                        }
                    }
                }


            }

            @Override
            public void onFailure(Throwable error, String response) {
                // Any request failure, not only a lost connection, shows the no-network tip.
                Logger.log(tag, "loadNewVersion onLoadFail:" + response);

                //无网络提示
                ToastUtil.show(R.string.no_network_tip);
            }
        });


    }

    /**
     * 退出登陆接口
     */
    final void logout() {

        LoginService loginService = AlibabaSDK.getService(LoginService.class);

        Logger.log(tag, "isLogin:" + loginService.getSession().isLogin());
        loginService.logout(this, new LogoutCallback() {

            @Override
            public void onFailure(int code, String msg) {
                Logger.log(tag, "logout onFailure");
            }

            @Override
            public void onSuccess() {
                Logger.log(tag, "logout onSuccess");

                // The session is cleared and the row hidden only after the SDK reports success; a
                // failure leaves both unchanged and is only logged.
                SessionUtils.clear(SettingActivity.this);
                setLogoutVisible(false);
            }

        });
    }

    @Override
    protected boolean isTitleBarVisible() {
        return true;
    }

    @Override
    protected boolean isBackEnabled() {

        return true;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData() {

        setTitleText(R.string.setting);
        // Resetting here makes the log-dump threshold count from zero each time the screen is set
        // up.
        clickCount = 0;
        initVersion();
        initClearCache();
        initAgreement();
        bindLogPrint();
        // initLogout assigns logoutLayout and sets its visibility from the current session.
        initLogout();
    }
}
